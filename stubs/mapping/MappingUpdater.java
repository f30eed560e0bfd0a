// Stand-in for the purchases SDK's entitlement-mapping updater: the cache it writes to.
package mapping;

public final class MappingUpdater {
    public Object cache;
}
