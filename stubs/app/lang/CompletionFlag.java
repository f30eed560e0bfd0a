// Stand-in for Kotlin's Ref.BooleanRef under another name: one boolean shared by the lambdas that capture it.
package app.lang;

public final class CompletionFlag {
    public boolean value;
}
