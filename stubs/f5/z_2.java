// Stand-in for kotlinx.serialization's GeneratedSerializer under its shrunk name: a = childSerializers,
// b = typeParametersSerializers, c = deserialize, d = serialize, e = descriptor; the real methods hand on to them.
package f5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface z_2 extends b5.a_2, GeneratedSerializer {
    b5.a_2[] a();

    b5.a_2[] b();

    Object c(e5.c decoder);

    void d(e5.d_2 encoder, Object value);

    SerialDescriptor e();

    @Override
    default KSerializer[] childSerializers() {
        return a();
    }

    @Override
    default KSerializer[] typeParametersSerializers() {
        return b();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return e();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(new e5.d_2(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return c(new e5.c(decoder));
    }
}
