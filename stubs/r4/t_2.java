// Stand-in for Kotlin's EmptySet under its shrunk name.
package r4;

import java.util.Set;

public final class t_2 {
    public static final Set a = kotlin.collections.SetsKt.emptySet();
}
