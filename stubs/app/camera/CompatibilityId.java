// Stand-in for CameraX's camera-config compatibility identifier: its value.
package app.camera;

public final class CompatibilityId {
    public final Object value;

    public CompatibilityId(Object value) {
        this.value = value;
    }
}
