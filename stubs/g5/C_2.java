// Stand-in for kotlinx.serialization.json's JsonPrimitive serializer under its shrunk name: b is its descriptor (element 0 of
// the real JsonElement descriptor).
package g5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

public final class C_2 {
    public static final SerialDescriptor b = JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(0);
}
