/*
 * Wraps a suspending block so invoking the object returns the block's result.
 */
package app.network.flow

class WaitForNetwork(private val block: suspend () -> Any?) {
    suspend operator fun invoke(): Any? {
        return block()
    }
}
