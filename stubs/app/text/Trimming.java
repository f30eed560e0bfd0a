// Stand-in for Kotlin's String.trim(vararg chars) under another name: hands on to kotlin.text.StringsKt.
package app.text;

import kotlin.text.StringsKt;

public final class Trimming {
    public static String trim(String text, char character) {
        return StringsKt.trim(text, new char[] {character});
    }
}
