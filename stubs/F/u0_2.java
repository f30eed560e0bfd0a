// Stand-in for a CameraX state observer under its shrunk name: c() receives each new state.
package F;

public interface u0_2 {
    void c(E0_2 state);
}
