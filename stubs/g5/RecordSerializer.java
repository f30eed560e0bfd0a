// Stand-in helper for the serializers of purchases SDK models whose fields are not known: the model keeps its JSON
// object (a JsonObject) as it is; create makes the model from it and fields gives it back.
package g5;

import java.util.function.Function;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

public class RecordSerializer extends b5.a_2.Of {
    private final Function<Object, Object> create;
    private final Function<Object, Object> fields;

    public RecordSerializer(String serialName, Function<Object, Object> create, Function<Object, Object> fields) {
        super(JsonObject.Companion.serializer(), serialName);
        this.create = create;
        this.fields = fields;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        super.serialize(encoder, fields.apply(value));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return create.apply(super.deserialize(decoder));
    }
}
