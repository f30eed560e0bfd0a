// Stand-in for CameraX's thread check under its shrunk name: a() fails off the main thread.
package L1;

import android.os.Looper;

public final class M4_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
