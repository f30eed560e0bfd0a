// Stand-in for the Firebase components Consumer: accepts one value.
package app.functional;

public interface ValueConsumer {
    void accept(Object value);
}
