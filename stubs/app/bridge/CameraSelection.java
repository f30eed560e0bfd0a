// Stand-in for CameraX's camera identifier of a use-case adapter: the camera ids and the compatibility id.
package app.bridge;

import java.util.ArrayList;

import app.camera.CompatibilityId;

public final class CameraSelection {
    public final ArrayList cameraIds;
    public final CompatibilityId compatibilityId;

    public CameraSelection(ArrayList cameraIds, CompatibilityId compatibilityId) {
        this.cameraIds = cameraIds;
        this.compatibilityId = compatibilityId;
    }
}
