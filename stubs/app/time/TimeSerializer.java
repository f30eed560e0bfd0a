// Stand-in for the purchases SDK's ISO-8601 date serializer: a Date as text such as "2024-05-01T12:00:00Z" (UTC).
package app.time;

import java.time.Instant;
import java.util.Date;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.Serializer;

public final class TimeSerializer implements Serializer {
    public static final TimeSerializer INSTANCE = new TimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ISO8601Date", PrimitiveKind.STRING.INSTANCE);

    private TimeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeString(((Date) value).toInstant().toString());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return Date.from(Instant.parse(decoder.decodeString()));
    }
}
