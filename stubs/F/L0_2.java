// Stand-in for CameraX's SurfaceRequest under its shrunk name: the size the camera wants (b); a() gives it
// the surface, and the camera tells result, on executor, once it no longer uses the surface (c()).
package F;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class L0_2 {
    public final Size b;
    public Surface surface;
    private Executor executor;
    private Consumer result;

    public L0_2(Size size) {
        this.b = size;
    }

    public void a(Surface surface, Executor executor, Consumer result) {
        this.surface = surface;
        this.executor = executor;
        this.result = result;
    }

    /** The camera is done with the surface: the result listener is told on its executor. */
    public void c() {
        Surface used = surface;
        surface = null;
        executor.execute(() -> result.accept(used));
    }
}
