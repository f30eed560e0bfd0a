// Stand-in for kotlinx.serialization's ByteArraySerializer under another name: hands on to the real one.
package app.encoding;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.serial.Serializer;

public final class ByteArraySerializer extends b5.a_2.Of implements Serializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    private ByteArraySerializer() {
        super(BuiltinSerializersKt.ByteArraySerializer());
    }
}
