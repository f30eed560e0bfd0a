/*
 * The module the component is built with: it carries the holder of the application Context that
 * AppComponent.getContext reads.
 */
package app.core;

public final class AppModule {
    public final Object contextHolder;

    public AppModule(Object contextHolder) {
        this.contextHolder = contextHolder;
    }
}
