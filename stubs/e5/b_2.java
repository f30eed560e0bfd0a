// Stand-in for kotlinx.serialization's CompositeEncoder under its shrunk name: hands on to the real one; f =
// encodeDoubleElement, g = encodeStringElement, d = endStructure.
package e5;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class b_2 {
    public final CompositeEncoder encoder;

    public b_2(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void f(SerialDescriptor descriptor, int index, double value) {
        encoder.encodeDoubleElement(descriptor, index, value);
    }

    public void g(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void d(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}
