// Stand-in for the Firebase components Deferred handler type: told the provider once it is set.
package app.inject;

import app.providers.ValueProvider;

public interface DeferredHandler {
    void handle(ValueProvider provider);
}
