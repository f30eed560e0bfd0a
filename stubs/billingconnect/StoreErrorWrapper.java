// Stand-in for a purchases SDK log line built when invoked; kinds 28 and 29: the billing result was already delivered.
package billingconnect;

import purchaseslog.LogSource;

public final class StoreErrorWrapper implements E4.a_2 {
    public final LogSource source;
    public final int kind;

    public StoreErrorWrapper(LogSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return String.join("", source.prefixParts()) + " The billing availability result was already delivered.";
    }
}
