// Stand-in for a CameraX state value under its shrunk name, handed on to the scanner as it came.
package F;

public interface E0_2 {
}
