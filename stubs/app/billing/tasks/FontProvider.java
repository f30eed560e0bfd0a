// Stand-in for emoji2's background default loader: holds the context the emoji font provider is looked up from.
package app.billing.tasks;

public final class FontProvider {
    public final Object request;

    public FontProvider(Object request) {
        this.request = request;
    }
}
