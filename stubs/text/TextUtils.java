// Stand-in for Kotlin's padEnd (length first): pads with spaces, handing on to kotlin.text.
package text;

import kotlin.text.StringsKt;

public final class TextUtils {
    public static String padEnd(int length, String text) {
        return StringsKt.padEnd(text, length, ' ');
    }
}
