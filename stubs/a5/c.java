// Stand-in for kotlinx.coroutines' MutexImpl under its shrunk name: a real Mutex; e() unlocks it.
package a5;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class c {
    public final Mutex mutex = MutexKt.Mutex(false);

    public void e(Object owner) {
        mutex.unlock(owner);
    }
}
