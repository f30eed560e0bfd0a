// Stand-in for Kotlin's appendElement (joinToString's element writer): hands on to kotlin.text.
package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AppendUtils {
    public static void appendElement(StringBuilder sb, Object element, Function1 transform) {
        StringsKt.appendElement(sb, element, transform);
    }
}
