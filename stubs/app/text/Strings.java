// Stand-in for Kotlin's decodeToString: decodes UTF-8 bytes, handing on to kotlin.text.
package app.text;

import kotlin.text.StringsKt;

public final class Strings {
    public static String fromBytes(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
