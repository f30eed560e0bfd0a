/*
 * Hands back the shared W2.b_2.a serializer on every call.
 */
package app.purchases.response;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return W2.b_2.a;
    }
}
