// Stand-in for CameraX's camera identifier of a use-case adapter: the camera ids and the compatibility id.
package app.bridge;

import java.util.ArrayList;
import java.util.Objects;

import app.camera.CompatibilityId;

public final class CameraSelection {
    public final ArrayList cameraIds;
    public final CompatibilityId compatibilityId;

    public CameraSelection(ArrayList cameraIds, CompatibilityId compatibilityId) {
        this.cameraIds = cameraIds;
        this.compatibilityId = compatibilityId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraSelection && cameraIds.equals(((CameraSelection) other).cameraIds)
                && Objects.equals(compatibilityId, ((CameraSelection) other).compatibilityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cameraIds, compatibilityId);
    }
}
