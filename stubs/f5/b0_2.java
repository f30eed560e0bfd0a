// Stand-in for kotlinx.serialization's StringSerializer under its shrunk name: hands on to the real one.
package f5;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class b0_2 extends b5.a_2.Of {
    public static final b0_2 a = new b0_2();

    protected b0_2() {
        super(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}
