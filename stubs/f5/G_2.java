// Stand-in for kotlinx.serialization's LinkedHashMapSerializer under its shrunk name: hands on to the real one.
package f5;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class G_2 extends b5.a_2.Of {
    public G_2(b5.a_2 keySerializer, b5.a_2 valueSerializer) {
        super(BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer));
    }
}
