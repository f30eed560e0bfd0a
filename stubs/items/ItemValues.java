// Stand-in for a library helper: a copy of a record's values.
package items;

import java.util.ArrayList;
import java.util.List;

import records.ItemEntry;

public final class ItemValues {
    public static List valuesOf(ItemEntry entry) {
        return new ArrayList(entry.values);
    }
}
