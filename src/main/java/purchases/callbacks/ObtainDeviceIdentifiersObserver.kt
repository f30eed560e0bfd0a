/*
 * On state 0, runs and then drops all of the manager's queued finishers; other states do nothing.
 */
package purchases.callbacks

import java.util.Observable
import java.util.Observer

internal class ObtainDeviceIdentifiersObserver(
    private val manager: ObtainDeviceIdentifiersObservable,
) : Observer {
    override fun update(observable: Observable?, arg: Any?) {
        observable as ObtainDeviceIdentifiersObservable

        when (observable.a) {
            0 -> {
                // Holding the manager's lock through both the run and the clear stops a later
                // update from running them again.
                synchronized(manager) {
                    manager.finishers.forEach { it.invoke() }

                    manager.finishers.clear()
                }
            }

            else -> Unit
        }
    }
}
