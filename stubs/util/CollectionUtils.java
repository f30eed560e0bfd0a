// Stand-in for Kotlin's joinToString (with its default mask) under another name: hands on to r4.j_2.x.
package util;

import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return r4.j_2.x(items, separator, prefix, postfix, transform, mask);
    }
}
