/*
 * Exposes source.retryCollect() as an invokable suspending object.
 */
package app.network.flow

class RetryCollect(private val source: RetrySource) {
    suspend operator fun invoke() {
        source.retryCollect()
    }
}
