// Stand-in for CameraX's CameraConfig: the compatibility id of the configuration.
package app.camera;

public final class CameraConfig {
    public final CompatibilityId compatibilityId;

    public CameraConfig(CompatibilityId compatibilityId) {
        this.compatibilityId = compatibilityId;
    }
}
