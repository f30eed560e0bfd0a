/*
 * The provider the component builds for each binding id: it keeps the component, the id and the
 * constant the component passes with it, so the binding of that id can be made from the component.
 */
package app.di;

import app.core.AppComponent;
import app.inject.InstanceProvider;

public final class SwitchingFactory implements InstanceProvider {
    public final AppComponent component;
    public final int id;
    public final int arg;

    public SwitchingFactory(AppComponent component, int id, int arg) {
        this.component = component;
        this.id = id;
        this.arg = arg;
    }
}
