// Stand-in for CameraX's SurfaceOutputImpl under its shrunk name: the completer of its close future (l).
package V;

public final class n_2 {
    public futures.Completer l;
}
