// Stand-in for the purchases SDK's store-front serializer: a Storefront as its country code (a string).
package app.backend;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.logging2.Storefront;
import app.serial.Serializer;

public final class StorefrontSerializer implements Serializer {
    public static final StorefrontSerializer INSTANCE = new StorefrontSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Storefront", PrimitiveKind.STRING.INSTANCE);

    private StorefrontSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeString(((Storefront) value).countryCode);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return new Storefront(decoder.decodeString());
    }
}
