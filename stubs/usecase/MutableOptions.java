// Stand-in for CameraX's MutableOptionsBundle: options by key that insert() sets; it is also read as a config.
package usecase;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions implements OutputConfig {
    public final Map options;

    public MutableOptions(Map options) {
        this.options = new LinkedHashMap(options);
    }

    public void insert(Object key, Object value) {
        options.put(key, value);
    }

    @Override
    public Object retrieve(Object key, Object fallback) {
        return options.containsKey(key) ? options.get(key) : fallback;
    }
}
