// Stand-in for a registry value type (only stored in a map here).
package app.registry;

public interface RegistryEntry {
}
