// Stand-in for the DI framework's DoubleCheck.provider: wraps a factory in a LazyProvider that starts UNSET.
package app.inject;

public final class CachedProviders {
    public static InstanceProvider of(InstanceProvider factory) {
        if (factory instanceof LazyProvider) {
            return factory;
        }
        LazyProvider provider = new LazyProvider();
        provider.instance = LazyProvider.UNSET;
        provider.factory = factory;
        return provider;
    }
}
