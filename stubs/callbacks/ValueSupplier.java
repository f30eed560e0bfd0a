// Stand-in for a purchases SDK log line built when invoked; kind 25: a reconnection is already scheduled.
package callbacks;

import purchaseslog.LogSource;

public final class ValueSupplier implements E4.a_2 {
    public final LogSource source;

    public ValueSupplier(LogSource source, int kind) {
        this.source = source;
    }

    @Override
    public Object b() {
        return String.join("", source.prefixParts()) + " A billing service reconnection is already scheduled.";
    }
}
