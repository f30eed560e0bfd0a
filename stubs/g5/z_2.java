// Stand-in for kotlinx.serialization.json's JsonObject serializer under its shrunk name: b is its descriptor (element 3 of
// the real JsonElement descriptor).
package g5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

public final class z_2 {
    public static final SerialDescriptor b = JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(3);
}
