// Stand-ins for the purchases SDK's backend events and their stored forms: their fields are not known, so each event
// keeps its JSON value and its serializer reads and writes that value. BackendEvent's serializer is built lazily by
// CheckpointSerializerProvider (kind 10), as the SDK's companion builds it.
package app.events

import app.serial.Serializer
import app.sync.CheckpointSerializerProvider
import g5.RecordSerializer

sealed class BackendEvent(@JvmField val fields: Any?) {
    companion object {
        private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION, CheckpointSerializerProvider(10))

        fun serializer(): Serializer = serializer as Serializer
    }
}

class AppSessionEvent(fields: Any?) : BackendEvent(fields)
class PaywallEvent(fields: Any?) : BackendEvent(fields)
class PurchaseEvent(fields: Any?) : BackendEvent(fields)
class RestoreEvent(fields: Any?) : BackendEvent(fields)
class ErrorEvent(fields: Any?) : BackendEvent(fields)
class ConfigEvent(fields: Any?) : BackendEvent(fields)

object AppSessionEventSerializer : RecordSerializer("AppSessionEvent", { AppSessionEvent(it) }, { (it as BackendEvent).fields }), Serializer
object PaywallEventSerializer : RecordSerializer("PaywallEvent", { PaywallEvent(it) }, { (it as BackendEvent).fields }), Serializer
object PurchaseEventSerializer : RecordSerializer("PurchaseEvent", { PurchaseEvent(it) }, { (it as BackendEvent).fields }), Serializer
object RestoreEventSerializer : RecordSerializer("RestoreEvent", { RestoreEvent(it) }, { (it as BackendEvent).fields }), Serializer
object ErrorEventSerializer : RecordSerializer("ErrorEvent", { ErrorEvent(it) }, { (it as BackendEvent).fields }), Serializer
object ConfigEventSerializer : RecordSerializer("ConfigEvent", { ConfigEvent(it) }, { (it as BackendEvent).fields }), Serializer

sealed class BackendStoredEvent(@JvmField val fields: Any?)

class StoredAppSessionEvent(fields: Any?) : BackendStoredEvent(fields)
class StoredPaywallEvent(fields: Any?) : BackendStoredEvent(fields)
class StoredPurchaseEvent(fields: Any?) : BackendStoredEvent(fields)
class StoredRestoreEvent(fields: Any?) : BackendStoredEvent(fields)
class StoredErrorEvent(fields: Any?) : BackendStoredEvent(fields)
class StoredConfigEvent(fields: Any?) : BackendStoredEvent(fields)

object StoredAppSessionEventSerializer : RecordSerializer("StoredAppSessionEvent", { StoredAppSessionEvent(it) }, { (it as BackendStoredEvent).fields }), Serializer
object StoredPaywallEventSerializer : RecordSerializer("StoredPaywallEvent", { StoredPaywallEvent(it) }, { (it as BackendStoredEvent).fields }), Serializer
object StoredPurchaseEventSerializer : RecordSerializer("StoredPurchaseEvent", { StoredPurchaseEvent(it) }, { (it as BackendStoredEvent).fields }), Serializer
object StoredRestoreEventSerializer : RecordSerializer("StoredRestoreEvent", { StoredRestoreEvent(it) }, { (it as BackendStoredEvent).fields }), Serializer
object StoredErrorEventSerializer : RecordSerializer("StoredErrorEvent", { StoredErrorEvent(it) }, { (it as BackendStoredEvent).fields }), Serializer
object StoredConfigEventSerializer : RecordSerializer("StoredConfigEvent", { StoredConfigEvent(it) }, { (it as BackendStoredEvent).fields }), Serializer
