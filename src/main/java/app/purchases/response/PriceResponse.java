/*
 * Holds a price amount and its currency code. The serializer decodes it, and formatPrice turns it
 * into a localized string plus a micro-unit amount.
 */
package app.purchases.response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import f5.O_2;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import q.J_2;

import r3.y_2;

public final class PriceResponse {
    public static final PriceResponseCompanion Companion = new PriceResponseCompanion();
    public final double amount;
    public final String currencyCode;

    public PriceResponse(int i, double d, String str) {
        // Both low bits must be set. For example, i = 1 gives 1 & 3 = 1, so O_2.g gets the mask,
        // the required mask 3 and the descriptor, and the fields are never assigned.
        if (3 != (i & 3)) {
            O_2.g(i, 3, PriceResponseSerializer.INSTANCE.e());
            throw null;
        }
        this.amount = d;
        this.currencyCode = str;
    }

    public final y_2 formatPrice(Locale locale) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
        String str = this.currencyCode;
        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise,
        // so an unknown code fails here before anything is formatted.
        numberFormat.setCurrency(Currency.getInstance(str));
        double d = this.amount;
        String formatted = numberFormat.format(d);
        Intrinsics.checkNotNull(formatted);
        double d2 = 1000000;
        // Scales the amount to millionths before MathKt.roundToLong converts it to a long. For example, 4.99
        // becomes about 4,990,000.
        long amountMicros = MathKt.roundToLong(d * d2);
        return new y_2(formatted, amountMicros, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceResponse)) {
            return false;
        }
        PriceResponse priceResponse = (PriceResponse) obj;
        if (Double.compare(this.amount, priceResponse.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, priceResponse.currencyCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with the amount's hash weighted by 31, so equal
        // objects hash alike.
        return this.currencyCode.hashCode() + Double.hashCode(this.amount) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PriceResponse(amount=");
        stringBuilder.append(this.amount);
        stringBuilder.append(", currencyCode=");
        return J_2.k(stringBuilder, this.currencyCode, ')');
    }
}
