// Stand-in for Kotlin's NoWhenBranchMatchedException as the shrunk code builds it (the int is unused).
package K1;

public final class i_2 extends kotlin.NoWhenBranchMatchedException {
    public i_2(int unused) {
        super();
    }
}
