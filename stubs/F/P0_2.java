// Stand-in for CameraX's UseCase under its shrunk name: o() merges its configs for a camera, the
// extended config's options over the camera's default ones (mergeConfigs).
package F;

import java.util.LinkedHashMap;
import java.util.Map;

import L.U0_2;

public class P0_2 {
    public U0_2 o(L.C_2 cameraInfo, Object extendedConfig, Object cameraDefaultConfig) {
        Map options = new LinkedHashMap();
        if (cameraDefaultConfig != null) {
            options.putAll(((U0_2) cameraDefaultConfig).a);
        }
        if (extendedConfig != null) {
            options.putAll(((U0_2) extendedConfig).a);
        }
        return new U0_2(options);
    }
}
