// Stand-in for emoji2's font-request config: the metadata loader for the found font provider.
package app.billing.tasks;

public final class FontLoaderResult {
    public final FontRequestLoader loader;

    public FontLoaderResult(FontRequestLoader loader) {
        this.loader = loader;
    }
}
