// Stand-in for camera-pipe's holder of a coroutine mutex: lock is a kotlinx Mutex.
package app.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class Scope {
    public final Mutex lock = MutexKt.Mutex(false);
}
