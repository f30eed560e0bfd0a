// Stand-in for a purchases SDK log line built when invoked; kind 25: a reconnection is already scheduled.
package callbacks;

import purchaseslog.LogSource;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final LogSource source;

    public ValueSupplier(LogSource source, int kind) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return String.join("", source.prefixParts()) + " A billing service reconnection is already scheduled.";
    }
}
