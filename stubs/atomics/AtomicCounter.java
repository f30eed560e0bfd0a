// Stand-in for an atomicfu counter: a volatile long changed through UPDATER.
package atomics;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class AtomicCounter {
    public static final AtomicLongFieldUpdater<AtomicCounter> UPDATER = AtomicLongFieldUpdater.newUpdater(AtomicCounter.class, "value");

    public volatile long value;
}
