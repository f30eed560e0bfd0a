/*
 * An immutable value pairing a required currency code with an int amount. Equality and hash use
 * both fields.
 */
package app.sync;

import app.core.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualCurrency implements CurrencyAmount {
    public final String code;
    public final int amount;

    public VirtualCurrency(String code, int amount) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtualCurrency)) {
            return false;
        }
        VirtualCurrency other = (VirtualCurrency) obj;
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        return this.amount == other.amount;
    }

    @Override
    public final int hashCode() {
        // For example, a code whose hash is 10 and an amount of 5 give 315. Overflow wraps
        // silently, which still keeps this consistent with equals.
        return (this.code.hashCode() * 31) + this.amount;
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntChar(new StringBuilder("VirtualCurrency(code=").append(this.code).append(", amount="), this.amount, ')');
    }
}
