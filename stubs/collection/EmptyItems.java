// Stand-in for Kotlin's EmptyList under another name: INSTANCE is Kotlin's empty list itself.
package collection;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
