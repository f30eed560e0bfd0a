// Stand-in for the Firebase encoders' field descriptor: the properties it was built with, by type.
package app.model;

import java.util.Map;

public final class Model {
    public final Map properties;

    public Model(Map properties) {
        this.properties = properties;
    }
}
