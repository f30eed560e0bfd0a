// Stand-in for a CameraX request under its shrunk name: the completer of its future (o).
package V;

public final class l_2 {
    public futures.Completer o;
}
