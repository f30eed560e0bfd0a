// Stand-in for Kotlin's closeFinally under its shrunk name: hands on to kotlin.io.CloseableKt.
package L1;

import java.io.Closeable;

public final class y_2 {
    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
