// Stand-in for CameraX's ImageReaderProxy under its shrunk name: the newest image, or null when none waits.
package L;

public interface i0_2 {
    AutoCloseable acquireLatestImage();
}
