// Stand-in for kotlinx.serialization's IntSerializer under another name: hands on to the real one.
package app.values;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.serial.Serializer;

public final class IntSerializer extends b5.a_2.Of implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();

    private IntSerializer() {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }
}
