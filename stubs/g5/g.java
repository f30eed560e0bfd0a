// Stand-in for kotlinx.serialization.json's JsonArray serializer under its shrunk name: b is its descriptor (element 4 of
// the real JsonElement descriptor).
package g5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

public final class g {
    public static final SerialDescriptor b = JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(4);
}
