/*
 * Suspends until the wrapped Deferred completes, then returns its value or rethrows its failure.
 */
package app.network.flow

import kotlinx.coroutines.Deferred

class CollectFlow(private val deferred: Deferred<Any?>) {
    suspend operator fun invoke(): Any? {
        return deferred.await()
    }
}
