// Stand-in for kotlinx.coroutines' Mutex unlock under a shrunk name: unlocks the given Mutex.
package a5;

import kotlinx.coroutines.sync.Mutex;

public final class d_2 {
    public static void a(Mutex lock) {
        lock.unlock(null);
    }
}
