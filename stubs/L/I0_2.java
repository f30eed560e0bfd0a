// Stand-in for CameraX's stream use case of a surface config under its shrunk name.
package L;

public enum I0_2 {
    DEFAULT
}
