// Stand-in for kotlinx.serialization's Decoder under its shrunk name: hands on to the real decoder; a = beginStructure.
package e5;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class c {
    public final Decoder decoder;

    public c(Decoder decoder) {
        this.decoder = decoder;
    }

    public a_2 a(SerialDescriptor descriptor) {
        return new a_2(decoder.beginStructure(descriptor));
    }
}
