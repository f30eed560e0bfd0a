// Stand-in for the DI framework's DoubleCheck: a provider whose factory's instance, UNSET until made, is kept.
package app.inject;

public final class LazyProvider implements InstanceProvider {
    public static final Object UNSET = new Object();

    public volatile Object instance;
    public InstanceProvider factory;
}
