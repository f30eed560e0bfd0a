// Stand-in for CameraX's camera capture result under its shrunk name.
package z;

public class q_2 {
}
