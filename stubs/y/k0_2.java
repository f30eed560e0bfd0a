// Stand-in for camera-pipe's 3A result under its shrunk name: a = status, b = the frame metadata (or null).
package y;

public final class k0_2 {
    public final int a;
    public final z.r_2 b;

    public k0_2(int status, z.r_2 metadata) {
        this.a = status;
        this.b = metadata;
    }
}
