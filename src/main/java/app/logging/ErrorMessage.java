/*
 * Builds a log message for one ErrorInfo, with the wording chosen by an integer kind fixed at
 * construction. invoke() reads the three final fields set by the constructor and never changes
 * them, so an instance always yields the same shape of text. Kinds 0, 1, 4 and 5, and any unlisted
 * value, put the error into a fixed sentence, while kinds 2, 3, 6 and 7 add only the error's own
 * text.
 */
package app.logging;

import purchaseslog.LogSource;

import app.logging2.G0_2;

import text.LogMessages;

import util.CollectionUtils;

public final class ErrorMessage implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke(). Values 0 through 7 have their own case; anything else,
     * negatives included, gets the purchase-sync sentence.
     */
    public final int kind;
    public final LogSource details;
    public final G0_2 error;

    /**
     * The int argument comes last but becomes kind.
     */
    public ErrorMessage(LogSource logSource, G0_2 error, int n) {
        this.kind = n;
        this.details = logSource;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Each message starts with the source's prefix parts joined together, then a space.
        switch (this.kind) {
            default: {
                LogSource logSource = this.details;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(CollectionUtils.joinToString(logSource.prefixParts(), "", null, null, null, 62));
                stringBuilder.append(' ');
                // The builder already holds the prefix and a space, and the error is the single
                // format argument that fills %s.
                return LogMessages.formatInto(new Object[]{this.error}, 1, "Error syncing purchases. Error: %s", stringBuilder);
            }
            // Kinds 7, 6, 3 and 2 produce the same string by concatenation, with no added wording.
            // For example, prefix parts "A" and "B" give "AB " followed by error.toString().
            case 7: {
                return CollectionUtils.joinToString(this.details.prefixParts(), "", null, null, null, 62) + ' ' + this.error.toString();
            }
            case 6: {
                return CollectionUtils.joinToString(this.details.prefixParts(), "", null, null, null, 62) + ' ' + this.error.toString();
            }
            case 5: {
                LogSource logSource = this.details;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(CollectionUtils.joinToString(logSource.prefixParts(), "", null, null, null, 62));
                stringBuilder.append(' ');
                return LogMessages.formatInto(new Object[]{this.error}, 1, "Logged out locally, but the anonymous IAM login failed; it will be retried on the next foreground: %s", stringBuilder);
            }
            case 4: {
                LogSource logSource = this.details;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(CollectionUtils.joinToString(logSource.prefixParts(), "", null, null, null, 62));
                stringBuilder.append(' ');
                return LogMessages.formatInto(new Object[]{this.error}, 1, "Error fetching offerings - %s", stringBuilder);
            }
            case 3: {
                return CollectionUtils.joinToString(this.details.prefixParts(), "", null, null, null, 62) + ' ' + this.error.toString();
            }
            case 2: {
                return CollectionUtils.joinToString(this.details.prefixParts(), "", null, null, null, 62) + ' ' + this.error.toString();
            }
            case 1: {
                LogSource logSource = this.details;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(CollectionUtils.joinToString(logSource.prefixParts(), "", null, null, null, 62));
                stringBuilder.append(' ');
                return LogMessages.formatInto(new Object[]{this.error}, 1, "Attempt to update VirtualCurrencies from network failed. Error: %s", stringBuilder);
            }
            // Case 0 has no body and falls out of the switch. It is therefore the only kind that
            // reaches the receipt message below, since every other branch returns inside the
            // switch.
            case 0: 
        }
        LogSource logSource = this.details;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CollectionUtils.joinToString(logSource.prefixParts(), "", null, null, null, 62));
        stringBuilder.append(' ');
        return LogMessages.formatInto(new Object[]{this.error}, 1, "There was an error fetching receipt information: %s", stringBuilder);
    }
}
