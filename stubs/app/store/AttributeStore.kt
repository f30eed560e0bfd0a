// Stand-in for the purchases SDK's subscriber-attribute store: keeps the attributes set on it, by key.
package app.store

class AttributeStore {
    val attributes: MutableMap<String, String> = LinkedHashMap()
}
