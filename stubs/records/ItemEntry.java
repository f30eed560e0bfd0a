// Stand-in for a library record: its type (which has the property key) and its values.
package records;

import java.util.List;

public final class ItemEntry {
    public interface Type {
        String key();
    }

    public final Type type;
    public final List values;

    public ItemEntry(Type type, List values) {
        this.type = type;
        this.values = values;
    }

    public Type type() {
        return type;
    }
}
