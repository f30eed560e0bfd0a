// Stand-in for CameraX's pair of a use case's configs under its shrunk name: a = extended, b = camera default.
package R;

public final class e {
    public final Object a;
    public final Object b;

    public e(Object extendedConfig, Object cameraDefaultConfig) {
        this.a = extendedConfig;
        this.b = cameraDefaultConfig;
    }
}
