// Stand-in for a library record: its type (which has the property key) and its values.
package records;

import java.util.List;

public final class ItemEntry {
    public interface Type {
        String key();
    }

    public Type type;
    public List values;

    public Type type() {
        return type;
    }
}
