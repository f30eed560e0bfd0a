// Stand-in for a purchases SDK error log line built when invoked: the error from ending the billing connection.
package errorlog;

import purchaseslog.LogSource;

public final class ErrorSupplier implements kotlin.jvm.functions.Function0 {
    public final LogSource source;
    public final IllegalArgumentException error;

    public ErrorSupplier(LogSource source, IllegalArgumentException error, int kind) {
        this.source = source;
        this.error = error;
    }

    @Override
    public Object invoke() {
        return String.join("", source.prefixParts()) + " Error ending the billing connection: " + error;
    }
}
