// Stand-in for Kotlin's Ref.IntRef under another name: a mutable int shared across resumptions.
package app.lang;

public final class IntCounter {
    public int element;
}
