/*
 * Bounds a caller's wait for a block; on expiry withTimeout throws TimeoutCancellationException.
 */
package app.network.flow

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

/**
 * Starts [block] in the owner's scope and waits at most [timeoutMillis] for its result.
 */
class TimeoutJoin(
    private val owner: Session,
    private val block: suspend () -> Any?,
    private val timeoutMillis: Long,
) {
    suspend operator fun invoke(): Any? {
        val context = owner.context
        val runBlock = WaitForNetwork(block)
        // The job belongs to owner.scope, so a timeout abandons the wait without cancelling the
        // job.
        val awaitResult = CollectFlow(owner.scope.async(context) { runBlock() })
        return withTimeout(timeoutMillis) {
            awaitResult()
        }
    }
}
