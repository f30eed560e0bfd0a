// Stand-in for CameraX's focus-metering result under its shrunk name, built from an int (a).
package u1;

public final class i_2 {
    public final int a;

    public i_2(int a) {
        this.a = a;
    }
}
