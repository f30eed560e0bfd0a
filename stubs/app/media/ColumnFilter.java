// Stand-in for Kotlin's buildList finisher under another name: the filled list is the result.
package app.media;

import app.collections.builders.StringList;

public final class ColumnFilter {
    public static StringList apply(StringList list) {
        return list;
    }
}
