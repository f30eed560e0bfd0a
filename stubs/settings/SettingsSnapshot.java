// Stand-in for a library snapshot: the registry of its entries and the registry whose listener is told of changes.
package settings;

import registry.EntryRegistry;

public final class SettingsSnapshot {
    public EntryRegistry entries;
    public EntryRegistry observers;
}
