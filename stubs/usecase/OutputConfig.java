// Stand-in for CameraX's ImageOutputConfig: options read by key, with the rotation and resolution keys.
package usecase;

public interface OutputConfig {
    Object TARGET_ROTATION = "targetRotation";
    Object APPLIED_ROTATION = "appliedTargetRotation";
    Object RESOLUTION = "targetResolution";

    Object retrieve(Object key, Object fallback);

    default int targetRotation(int fallback) {
        return (Integer) retrieve(TARGET_ROTATION, fallback);
    }
}
