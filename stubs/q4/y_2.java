// Stand-in for Kotlin's Unit under its shrunk name: a is kotlin.Unit itself.
package q4;

public final class y_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
