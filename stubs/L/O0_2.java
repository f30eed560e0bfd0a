// Stand-in for CameraX's stream use case constants under their shrunk name: e is the default use case.
package L;

public final class O0_2 {
    public static final I0_2 e = I0_2.DEFAULT;
}
