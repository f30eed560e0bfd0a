// Stand-in for kotlinx.serialization's plugin-generated descriptor: a generated descriptor whose element
// descriptors are read by index.
package serializers;

import descriptors.GeneratedDescriptor;

public final class PluginDescriptor extends GeneratedDescriptor {
    public GeneratedDescriptor elementDescriptor(int index) {
        return elements[index];
    }
}
