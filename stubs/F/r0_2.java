// Stand-in for a CameraX image processing node under its shrunk name: its lock (a), the count of images
// announced (c), and f(), which takes the next image from the reader.
package F;

public abstract class r0_2 {
    public final Object a = new Object();
    public int c;

    public abstract void f(L.i0_2 reader);
}
