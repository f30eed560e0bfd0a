/*
 * Returns the single PriceResponseSerializer instance for PriceResponse.
 */
package app.purchases.response;

public final class PriceResponseCompanion {
    public final b5.a_2 serializer() {
        return PriceResponseSerializer.INSTANCE;
    }
}
