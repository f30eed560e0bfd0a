// Stand-in for the Flutter engine's MethodCall under its plain name: the same call as h4.o.
package io.flutter.plugin.common;

public final class MethodCall extends h4.o {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        super(method, arguments);
        this.method = method;
        this.arguments = arguments;
    }

    public <T> T argument(String key) {
        return a(key);
    }
}
