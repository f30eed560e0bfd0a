// Stand-in for the compiler's when-mapping over the log intent under its shrunk name (LogSourceSwitchMap's table).
package L2;

public final class H_2 {
    public static final int[] $SwitchMap$L2$F_2 = purchaseslog.LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource;
}
