// Stand-in for the CameraX instance under its shrunk name: the part shut down first (n), the lazily made
// rotation watcher (o), the camera repository (a) and the executor shutdown answers run on (d).
package F;

import java.util.concurrent.Executor;

public final class C_2 {
    /** A part of CameraX that f() shuts down. */
    public interface Part {
        void f();
    }

    public final Part n;
    public final kotlin.Lazy o;
    public final L.N_2 a;
    public final Executor d;

    public C_2(Part n, kotlin.Lazy o, L.N_2 a, Executor d) {
        this.n = n;
        this.o = o;
        this.a = a;
        this.d = d;
    }
}
