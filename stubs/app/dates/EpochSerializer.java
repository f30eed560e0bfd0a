// Stand-in for the purchases SDK's date serializer: a Date as its epoch milliseconds (a long).
package app.dates;

import java.util.Date;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.Serializer;

public final class EpochSerializer implements Serializer {
    public static final EpochSerializer INSTANCE = new EpochSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG.INSTANCE);

    private EpochSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeLong(((Date) value).getTime());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return new Date(decoder.decodeLong());
    }
}
