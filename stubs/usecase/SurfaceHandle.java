// Stand-in for a camera surface held by the camera: release() frees it.
package usecase;

public interface SurfaceHandle {
    void release();
}
