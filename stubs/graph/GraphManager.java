// Stand-in for camera-pipe's graph manager: its lock, whether it is closed, and createGraph().
package graph;

import cameragraph.CameraGraph;

public final class GraphManager {
    public final Object lock = new Object();
    public boolean closed;

    public CameraGraph createGraph(GraphConfig config, GraphId id) {
        return new CameraGraph(config, id);
    }
}
