// Stand-in for Kotlin's list builder (what buildList fills) under another name: a growable list of strings.
package app.collections.builders;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {
    public StringList(int capacity) {
        super(capacity);
    }
}
