// Stand-in for the Firebase components OptionalProvider: holds a provider that is set once, and the handler waiting for it.
package app.inject;

import app.providers.ValueProvider;

public final class DeferredProvider {
    public ValueProvider provider = ProviderSentinels.EMPTY;
    public DeferredHandler handler;
}
