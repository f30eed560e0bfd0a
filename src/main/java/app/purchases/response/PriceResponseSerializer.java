/*
 * Reads and writes PriceResponse as a two-field structure: index 0 is the double amount and index
 * 1 is the currency string. The single INSTANCE owns the descriptor both directions use. The
 * decoder gathers the fields in any order and passes a bitmask of the ones it saw to the
 * PriceResponse constructor, which rejects incomplete input.
 */
package app.purchases.response;

import kotlin.jvm.internal.Intrinsics;

import f5.O_2;
import f5.Q_2;
import f5.b0_2;
import f5.q_2;
import f5.z_2;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PriceResponseSerializer implements z_2 {
    public static final PriceResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    
    static {
        Q_2 pluginGeneratedSerialDescriptor;
        PriceResponseSerializer priceResponseSerializer = new PriceResponseSerializer();
        INSTANCE = priceResponseSerializer;
        // The final argument, 2, is the element count. It has to match the two m() calls and the
        // indices used in c() and d().
        pluginGeneratedSerialDescriptor = new Q_2("com.revenuecat.purchases.common.responses.SubscriptionInfoResponse.PriceResponse", priceResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.m("amount", false);
        pluginGeneratedSerialDescriptor.m("currency", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override 
    public final b5.a_2[] a() {
        return new b5.a_2[]{q_2.a, b0_2.a};
    }

    @Override
    public final b5.a_2[] b() {
        return O_2.b;
    }

    @Override
    public final Object c(e5.c decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        e5.a_2 composite = decoder.a(desc);
        double amount = 0.0;
        String currency = null;
        boolean reading = true;
        // Bit 1 is set when amount was read and bit 2 when currency was read. If both arrive, the
        // mask is 3. If currency is missing, the mask is 1.
        int seenMask = 0;
        while (reading) {
            // The loop keeps asking for the next element index until it gets -1.
            int index = composite.C(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    amount = composite.v(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    currency = composite.g(desc, 1);
                    seenMask |= 2;
                    break;
                default:
                    // Any index beyond the two declared fields aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so the constructor's field check runs only
        // after all input is consumed.
        composite.d(desc);
        return new PriceResponse(seenMask, amount, currency);
    }

    @Override
    public final void d(e5.d_2 encoder, Object obj) {
        PriceResponse value = (PriceResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        e5.b_2 composite = encoder.a(desc);
        // The fields are written by index in the same order the descriptor declares them.
        composite.f(desc, 0, value.amount);
        composite.g(desc, 1, value.currencyCode);
        composite.d(desc);
    }

    @Override 
    public final SerialDescriptor e() {
        return descriptor;
    }
}
