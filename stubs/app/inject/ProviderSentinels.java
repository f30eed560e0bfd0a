// Stand-in for the Firebase components OptionalProvider's empty marker: the provider of a holder not yet set.
package app.inject;

import app.providers.ValueProvider;

public final class ProviderSentinels {
    public static final ValueProvider EMPTY = new ValueProvider() {
    };
}
