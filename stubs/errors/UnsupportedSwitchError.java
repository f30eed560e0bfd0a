// Stand-in for Kotlin's NoWhenBranchMatchedException as the shrunk code builds it (the int is unused).
package errors;

public final class UnsupportedSwitchError extends kotlin.NoWhenBranchMatchedException {
    public UnsupportedSwitchError(int unused) {
        super();
    }
}
