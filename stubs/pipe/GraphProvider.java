// Stand-in for camera-pipe's graph provider: the manager that makes its graphs.
package pipe;

public final class GraphProvider {
    public final graph.GraphManager manager;

    public GraphProvider(graph.GraphManager manager) {
        this.manager = manager;
    }
}
