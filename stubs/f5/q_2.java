// Stand-in for kotlinx.serialization's DoubleSerializer under its shrunk name: hands on to the real one.
package f5;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class q_2 extends b5.a_2.Of {
    public static final q_2 a = new q_2();

    private q_2() {
        super(BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
    }
}
