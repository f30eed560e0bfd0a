// Stand-in for camera-pipe's graph settings (only passed on here).
package q;

public final class y_2 {
}
