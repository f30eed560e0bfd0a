// Stand-in for a source whose collection can be retried: retryCollect() runs the collection again.
package app.network.flow

fun interface RetrySource {
    suspend fun retryCollect()
}
