// Stand-in for camera-pipe's CameraGraph.Config: the camera a graph opens.
package graph;

public final class GraphConfig {
    public final String cameraId;

    public GraphConfig(String cameraId) {
        this.cameraId = cameraId;
    }
}
