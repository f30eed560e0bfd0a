// Stand-in for the compiler's when-mapping over LogSource: the case number for each intent
// (1 and 5 debug, 2 error, 3 and 10 warning, 4 info).
package purchaseslog;

public final class LogSourceSwitchMap {
    public static final int[] $SwitchMap$purchaseslog$LogSource = new int[LogSource.values().length];

    static {
        $SwitchMap$purchaseslog$LogSource[LogSource.DEBUG.ordinal()] = 1;
        $SwitchMap$purchaseslog$LogSource[LogSource.GOOGLE_ERROR.ordinal()] = 2;
        $SwitchMap$purchaseslog$LogSource[LogSource.GOOGLE_WARNING.ordinal()] = 3;
        $SwitchMap$purchaseslog$LogSource[LogSource.WARNING.ordinal()] = 10;
        $SwitchMap$purchaseslog$LogSource[LogSource.PURCHASE.ordinal()] = 5;
        $SwitchMap$purchaseslog$LogSource[LogSource.RC_SUCCESS.ordinal()] = 4;
    }
}
