// Stand-in for CameraX's restricted camera info: the camera and the configuration it is used with.
package app.camera;

public final class CameraInfo {
    public final CameraInfoInternal camera;
    public final CameraConfig config;

    public CameraInfo(CameraInfoInternal camera, CameraConfig config) {
        this.camera = camera;
        this.config = config;
    }
}
