// Stand-in for CameraX's Preview.SurfaceProvider under its shrunk name: e() serves a surface request.
package F;

public interface N_2 {
    void e(L0_2 request);
}
