// Stand-in for CameraX's camera control under its shrunk name: g() sets the zoom ratio it keeps.
package L;

public class b_2 implements B_2 {
    public float zoomRatio = 1.0F;

    public void g(float ratio) {
        zoomRatio = ratio;
    }
}
