// Stand-in for camera-pipe's mutex actions: acquire suspends until the given kotlinx Mutex is locked.
package app.network.flow

import kotlinx.coroutines.sync.Mutex

object LockActions {
    @JvmField
    val acquire: suspend (Mutex) -> Unit = { it.lock() }
}
