// Stand-in for the DI framework's checkNotNullFromProvides: a provided value may not be null.
package app.support;

public final class NullChecks {
    public static Object check(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
