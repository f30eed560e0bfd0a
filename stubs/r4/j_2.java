// Stand-in for Kotlin's collection extensions (CollectionsKt) under their shrunk names; each hands on to kotlin.collections.
package r4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    /** plus(Collection, Iterable). */
    public static ArrayList A(Collection first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }

    /** toList. */
    public static List H(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet. */
    public static Set L(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
