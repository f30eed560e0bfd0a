// Stand-in for Kotlin's toLongOrNull under its shrunk name.
package N4;

public final class q_2 {
    public static Long g(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
