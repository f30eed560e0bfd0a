// Stand-in for Kotlin's startsWith under its shrunk name.
package N4;

public final class r_2 {
    public static boolean l(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
