// Stand-in for the Firebase encoders' ObjectEncoder: writes a value's fields into an encoder context.
package app.encoding;

public interface ValueEncoder {
    void accept(Object value, Object context);
}
