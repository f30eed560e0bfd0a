// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener under its shrunk name.
package L;

public interface h0_2 {
    void f(i0_2 reader);
}
