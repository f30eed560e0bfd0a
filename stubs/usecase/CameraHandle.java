// Stand-in for CameraX's CameraInternal: info() describes the camera.
package usecase;

public interface CameraHandle {
    Object info();
}
