// Stand-in for camera-pipe's CameraGraph: a device-side graph, named by its id, for one camera config.
package cameragraph;

public final class CameraGraph {
    public final graph.GraphConfig config;
    public final graph.GraphId id;

    public CameraGraph(graph.GraphConfig config, graph.GraphId id) {
        this.config = config;
        this.id = id;
    }
}
