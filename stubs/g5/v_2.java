// Stand-in for kotlinx.serialization.json's JsonNull serializer under its shrunk name: b is its descriptor (element 1 of
// the real JsonElement descriptor).
package g5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

public final class v_2 {
    public static final SerialDescriptor b = JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(1);
}
