// Stand-in for Kotlin's collection extensions (CollectionsKt) under their shrunk names; each hands on to kotlin.collections.
package r4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    /** plus(Collection, Iterable). */
    public static ArrayList A(Collection first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }

    /** take(n). */
    public static List F(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    /** toList. */
    public static List H(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet. */
    public static Set L(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** distinct. */
    public static List p(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** joinToString with Kotlin's default mask: a set bit (1 << n) takes the default of the n-th parameter. */
    public static String x(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
