/*
 * Hands back the shared W2.b_2.a serializer on every call.
 */
package app.purchases.response;

public final class SerializerCompanion {
    public final b5.a_2 serializer() {
        return W2.b_2.a;
    }
}
