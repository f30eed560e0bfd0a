// Stand-in for kotlinx.serialization's KSerializer under its shrunk name: it is the real KSerializer.
package b5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface a_2 extends KSerializer {
    /**
     * A shrunk-named serializer that hands every call on to a real one (through the encoder and decoder, so formats see
     * the real serializer), optionally under another serial name.
     */
    class Of implements a_2 {
        private final KSerializer serializer;
        private final SerialDescriptor descriptor;

        public Of(KSerializer serializer) {
            this.serializer = serializer;
            this.descriptor = serializer.getDescriptor();
        }

        public Of(KSerializer serializer, String serialName) {
            this.serializer = serializer;
            SerialDescriptor original = serializer.getDescriptor();
            this.descriptor = original.getKind() instanceof PrimitiveKind
                    ? SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, (PrimitiveKind) original.getKind())
                    : SerialDescriptorsKt.SerialDescriptor(serialName, original);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            encoder.encodeSerializableValue(serializer, value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return decoder.decodeSerializableValue(serializer);
        }
    }
}
