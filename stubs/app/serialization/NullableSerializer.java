// Stand-in for kotlinx.serialization's NullableSerializer under another name: hands on to the real one.
package app.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.serial.Serializer;

public final class NullableSerializer extends b5.a_2.Of implements Serializer {
    public NullableSerializer(Serializer serializer) {
        super(BuiltinSerializersKt.getNullable(serializer));
    }
}
