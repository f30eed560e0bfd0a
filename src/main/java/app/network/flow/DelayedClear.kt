/*
 * The check and the state change happen under holder.lock, and listeners() runs after the lock
 * is released, once per successful close.
 */
package app.network.flow

import kotlinx.coroutines.delay

/**
 * Closes the registry after a second unless it is in use or already closed.
 */
class DelayedClear(private val holder: ListenerRegistry) {
    suspend operator fun invoke() {
        delay(1000L)
        synchronized(holder.lock) {
            if (holder.closed || holder.activeCount != 0) return
            holder.job = null
            holder.closed = true
        }
        (holder.listeners as () -> Any?)()
    }
}
