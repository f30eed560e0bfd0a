// Stand-in for camera-pipe's merged comparators; kind 0 orders name/value pairs by name.
package app.network.flow;

import java.util.Comparator;

public final class SortComparator implements Comparator<kotlin.Pair> {
    public SortComparator(int kind) {
    }

    @Override
    public int compare(kotlin.Pair first, kotlin.Pair second) {
        return ((String) first.getFirst()).compareTo((String) second.getFirst());
    }
}
