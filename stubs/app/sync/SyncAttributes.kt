// Stand-in for the purchases SDK's step that stores device identifiers as subscriber attributes.
package app.sync

import app.store.AttributeStore

fun syncAttributes(store: AttributeStore, identifiers: Map<String, String>) {
    synchronized(store) {
        store.attributes.putAll(identifiers)
    }
}
