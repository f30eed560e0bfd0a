// Stand-in for kotlinx.serialization's SerialDescriptor under its shrunk name: it is the real SerialDescriptor.
package d5;

public interface e extends kotlinx.serialization.descriptors.SerialDescriptor {
}
