// Stand-in for CameraX's CameraInfoInternal under its shrunk name.
package L;

public interface C_2 {
}
