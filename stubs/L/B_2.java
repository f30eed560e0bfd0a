// Stand-in for CameraX's CameraControl under its shrunk name.
package L;

public interface B_2 {
}
