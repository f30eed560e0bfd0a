/*
 * Builds a deferred log line whose wording is chosen by an integer kind. Each case joins the
 * source's prefixes with an empty separator, adds a space, then formats product data into the
 * message after them.
 */
package app.logging;

import purchaseslog.LogSource;

import java.util.Map;

import formatting.LogMessages;

import kotlin.collections.CollectionsKt;

public final class LogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LogSource source;
    /**
     * The default case calls size() on this map, so it must be non-null for any kind other than 0
     * or 1.
     */
    public final Map productData;

    public LogMessage(LogSource logSource, Map map, int i) {
        this.kind = i;
        this.source = logSource;
        this.productData = map;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                // The prefixes are joined with no separator between them, so the space appended
                // next is the only gap before the message.
                sb.append(CollectionsKt.joinToString(this.source.prefixParts(), "", "", "", -1, "...", null));
                sb.append(' ');
                return LogMessages.appendFormatted(new Object[]{this.productData}, 1, "Caching term skus for receipts: \n %s", sb);
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(CollectionsKt.joinToString(this.source.prefixParts(), "", "", "", -1, "...", null));
                sb2.append(' ');
                return LogMessages.appendFormatted(new Object[]{this.productData}, 1, "Retrieved productData: %s", sb2);
            // Any kind other than 0 or 1 lands here. For example, kind 5 with a three-entry map
            // gives the prefixes, a space, then "Building offerings response with 3 products".
            default:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(CollectionsKt.joinToString(this.source.prefixParts(), "", "", "", -1, "...", null));
                sb3.append(' ');
                return LogMessages.appendFormatted(new Object[]{Integer.valueOf(this.productData.size())}, 1, "Building offerings response with %d products", sb3);
        }
    }
}
