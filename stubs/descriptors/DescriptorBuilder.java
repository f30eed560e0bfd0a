// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: the annotations of the class it builds.
package descriptors;

import java.util.List;

public final class DescriptorBuilder {
    public List annotations = kotlin.collections.CollectionsKt.emptyList();
}
