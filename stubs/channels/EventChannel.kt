// Stand-in for camera-pipe's event channel: a kotlinx Channel whose tryTake() gives the next waiting element, or a
// FailedResult when none is waiting or the channel is closed.
package channels

import kotlinx.coroutines.channels.Channel

class EventChannel(capacity: Int) : Channel<Any?> by Channel(capacity) {
    fun tryTake(): Any? {
        val result = tryReceive()
        return if (result.isSuccess) result.getOrNull() else FailedResult(result.exceptionOrNull(), result.isClosed)
    }
}
