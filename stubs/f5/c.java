// Stand-in for kotlinx.serialization's ArrayListSerializer under its shrunk name: hands on to the real one.
package f5;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class c extends b5.a_2.Of {
    public c(b5.a_2 elementSerializer) {
        super(BuiltinSerializersKt.ListSerializer(elementSerializer));
    }
}
