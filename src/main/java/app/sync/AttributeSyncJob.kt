/*
 * Fetches device identifiers from the repository, then passes them and the store to syncAttributes
 * on the main dispatcher.
 */
package app.sync

import app.data.AttributeRepository
import app.store.AttributeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttributeSyncJob(
    private val repository: AttributeRepository,
    private val store: AttributeStore,
) {
    suspend fun run() {
        // Runs in the caller's context.
        val deviceIdentifiers = repository.getDeviceIdentifiers()

        withContext(Dispatchers.Main) {
            syncAttributes(store, deviceIdentifiers)
        }
    }
}
