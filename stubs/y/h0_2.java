// Stand-in for CameraX's capture configuration under its shrunk name: it carries the id its callbacks report.
package y;

public final class h0_2 {
    public final int id;

    public h0_2(int id) {
        this.id = id;
    }
}
