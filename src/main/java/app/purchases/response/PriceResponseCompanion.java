/*
 * Returns the single PriceResponseSerializer instance for PriceResponse.
 */
package app.purchases.response;

import kotlinx.serialization.KSerializer;

public final class PriceResponseCompanion {
    public final KSerializer serializer() {
        return PriceResponseSerializer.INSTANCE;
    }
}
