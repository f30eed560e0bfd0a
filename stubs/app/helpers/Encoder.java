// Stand-in for Kotlin's listOf(element) under another name: hands on to M1.F0_2.b.
package app.helpers;

import java.util.List;

public final class Encoder {
    public static List encode(Object element) {
        return M1.F0_2.b(element);
    }
}
