// Stand-in for kotlinx.serialization's CompositeDecoder under its shrunk name: hands on to the real one; C =
// decodeElementIndex, v = decodeDoubleElement, g = decodeStringElement, d = endStructure.
package e5;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class a_2 {
    public final CompositeDecoder decoder;

    public a_2(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public int C(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public double v(SerialDescriptor descriptor, int index) {
        return decoder.decodeDoubleElement(descriptor, index);
    }

    public String g(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public void d(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
