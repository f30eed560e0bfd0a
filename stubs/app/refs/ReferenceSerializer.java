// Stand-in for a purchases SDK serializer whose model's fields are not known: it reads and writes the JSON value as it is.
package app.refs;

import app.serial.Serializer;

public final class ReferenceSerializer extends g5.n_2 implements Serializer {
    public ReferenceSerializer() {
        super("app.refs.ReferenceSerializer");
    }
}
