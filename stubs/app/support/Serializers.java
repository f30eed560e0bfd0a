// Stand-in for kotlinx.serialization's getNullable (builtins) under another name.
package app.support;

import app.serial.Serializer;
import app.serialization.NullableSerializer;

public final class Serializers {
    public static Serializer nullable(Serializer serializer) {
        return new NullableSerializer(serializer);
    }
}
