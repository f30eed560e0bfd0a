// Stand-in for kotlinx.serialization's CompositeEncoder under its shrunk name: hands on to the real one; f =
// encodeDoubleElement, g = encodeStringElement, d = endStructure.
package e5;

import kotlinx.serialization.encoding.CompositeEncoder;

public class b_2 {
    public final CompositeEncoder encoder;

    public b_2(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void f(d5.e descriptor, int index, double value) {
        encoder.encodeDoubleElement(descriptor, index, value);
    }

    public void g(d5.e descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void d(d5.e descriptor) {
        encoder.endStructure(descriptor);
    }
}
