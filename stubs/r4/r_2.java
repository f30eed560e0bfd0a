// Stand-in for Kotlin's EmptyList under its shrunk name.
package r4;

import java.util.List;

public final class r_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();
}
