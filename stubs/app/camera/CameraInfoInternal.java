// Stand-in for CameraX's CameraInfoInternal: the id of one camera.
package app.camera;

public final class CameraInfoInternal {
    private final String cameraId;

    public CameraInfoInternal(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }
}
