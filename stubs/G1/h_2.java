// Stand-in for Kotlin's InputStream.copyTo under its shrunk name: hands on to kotlin.io.ByteStreamsKt.
package G1;

import java.io.InputStream;
import java.io.OutputStream;

public final class h_2 {
    public static long a(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
