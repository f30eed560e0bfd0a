// Stand-in for Kotlin's string extensions (StringsKt) under their shrunk names; each hands on to kotlin.text.StringsKt.
package N4;

import kotlin.text.StringsKt;

public final class j_2 {
    /** substringAfterLast(".", ""). */
    public static String C(String text) {
        return StringsKt.substringAfterLast(text, ".", "");
    }

    /** trim. */
    public static CharSequence G(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(other). */
    public static boolean n(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** dropLast(count). */
    public static String p(int count, String text) {
        return StringsKt.dropLast(text, count);
    }

    /** isBlank. */
    public static boolean u(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
