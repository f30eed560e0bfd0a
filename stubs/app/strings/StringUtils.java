// Stand-in for Kotlin's isBlank under another name: hands on to kotlin.text.StringsKt.
package app.strings;

public final class StringUtils {
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
