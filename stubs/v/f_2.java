// Stand-in for a CameraX helper under its shrunk name: e() reads the id of a capture configuration.
package v;

public final class f_2 {
    public static int e(y.h0_2 config) {
        return config.id;
    }
}
