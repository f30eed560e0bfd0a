// Stand-in for CameraX's CameraInternal under its shrunk name: release() gives a future done once released.
package L;

import app.futures.ListenableFuture;

public interface E_2 {
    ListenableFuture release();
}
