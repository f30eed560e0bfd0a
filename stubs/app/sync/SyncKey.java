// Stand-in for a library's sync key: names one entry of a sync registry.
package app.sync;

public final class SyncKey {
    public final String name;

    public SyncKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SyncKey && name.equals(((SyncKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
