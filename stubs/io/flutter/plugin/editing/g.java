// Stand-in for the Firebase encoders' field descriptor builder under this shrunk name (not Flutter): y() keeps a
// property by its type, h() builds the descriptor.
package io.flutter.plugin.editing;

import java.util.Collections;
import java.util.HashMap;

import app.model.Model;

public final class g {
    private final HashMap properties = new HashMap();

    public g y(Object property) {
        properties.put(property.getClass(), property);
        return this;
    }

    public Model h() {
        return new Model(Collections.unmodifiableMap(new HashMap(properties)));
    }
}
