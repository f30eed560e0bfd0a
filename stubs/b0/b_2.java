// Stand-in for CameraX's Camera under its shrunk name: l() gives its camera control.
package b0;

public interface b_2 {
    L.B_2 l();
}
