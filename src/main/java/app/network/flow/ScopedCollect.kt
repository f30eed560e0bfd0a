/*
 * Runs block inside its own coroutineScope while holding scope.lock. A cancelled caller fails
 * before locking, the lock is taken through LockActions.acquire, and lock.unlock() runs in
 * finally whether block finishes or throws.
 */
package app.network.flow

import app.core.Scope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class ScopedCollect(
    private val scope: Scope,
    private val block: suspend CoroutineScope.() -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(callerScope: CoroutineScope) {
        callerScope.coroutineContext.ensureActive()
        val lock = scope.lock
        // Acquire the lock first; execution continues here once acquisition has finished.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            if (LockActions.acquire.startCoroutineUninterceptedOrReturn(lock, continuation) !== COROUTINE_SUSPENDED) {
                // When acquire finishes without suspending, the caller is resumed through its
                // dispatcher, and COROUTINE_SUSPENDED is still returned so both paths resume the
                // same way.
                continuation.intercepted().resume(Unit)
            }
            COROUTINE_SUSPENDED
        }
        try {
            coroutineScope(block)
        } finally {
            lock.unlock()
        }
    }
}
