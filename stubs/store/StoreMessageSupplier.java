// Stand-in for a purchases SDK log line built when invoked; kind 0: the billing result was already delivered.
package store;

import purchaseslog.LogSource;

public final class StoreMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final LogSource source;

    public StoreMessageSupplier(LogSource source, int kind) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return String.join("", source.prefixParts()) + " The billing availability result was already delivered.";
    }
}
