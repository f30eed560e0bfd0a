// Stand-in for CameraX's UseCase: its configs (the use case's own, the current merged one, the extra and
// override ones), the camera it is bound to, and the listeners told when its config changes.
package app.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import usecase.CameraHandle;
import usecase.ConfigBuilder;
import usecase.MutableOptions;

public final class CameraUseCase {
    public final int builderKind;
    public Object useCaseConfig;
    public Object currentConfig;
    public Object extraConfig;
    public Object overrideConfig;
    public CameraHandle boundCamera;
    public final List<Runnable> updateListeners = new ArrayList<>();

    public CameraUseCase(int builderKind, MutableOptions config) {
        this.builderKind = builderKind;
        this.useCaseConfig = config;
        this.currentConfig = config;
    }

    public ConfigBuilder builderFor(Object config) {
        return new OutputConfigBuilder(builderKind, new MutableOptions(((MutableOptions) config).options));
    }

    public CameraHandle camera() {
        return boundCamera;
    }

    /** The use case's config with the extra and then the override options laid over it. */
    public Object mergeConfig(Object cameraInfo, Object extra, Object override) {
        Map merged = new LinkedHashMap(((MutableOptions) useCaseConfig).options);
        if (extra != null) {
            merged.putAll(((MutableOptions) extra).options);
        }
        if (override != null) {
            merged.putAll(((MutableOptions) override).options);
        }
        return new MutableOptions(merged);
    }

    public void notifyUpdated() {
        for (Runnable listener : updateListeners) {
            listener.run();
        }
    }
}
