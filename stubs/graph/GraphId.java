// Stand-in for camera-pipe's CameraGraphId: a graph's name; COUNTER numbers the graphs made.
package graph;

public final class GraphId {
    public static final atomics.AtomicCounter COUNTER = new atomics.AtomicCounter();

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }
}
