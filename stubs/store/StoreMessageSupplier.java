// Stand-in for a purchases SDK log line built when invoked; kind 0: the billing result was already delivered.
package store;

import purchaseslog.LogSource;

public final class StoreMessageSupplier implements E4.a_2 {
    public final LogSource source;

    public StoreMessageSupplier(LogSource source, int kind) {
        this.source = source;
    }

    @Override
    public Object b() {
        return String.join("", source.prefixParts()) + " The billing availability result was already delivered.";
    }
}
