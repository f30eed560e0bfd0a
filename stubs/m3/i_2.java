// Stand-in for a purchases SDK log-message lambda: kind 15 reports synced pending purchases, kind 19
// that no purchase is left to post.
package m3;

import purchaseslog.LogLines;
import purchaseslog.LogSource;

public final class i_2 implements kotlin.jvm.functions.Function0 {
    public final LogSource intent;
    public final int kind;

    public i_2(LogSource intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
                return LogLines.of(intent, "Pending purchases synced.");
            case 19:
                return LogLines.of(intent, "No unsynced purchases to post; checking pending purchases.");
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
