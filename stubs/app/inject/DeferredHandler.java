// Stand-in for the Firebase components Deferred handler type (only held here).
package app.inject;

public interface DeferredHandler {
}
