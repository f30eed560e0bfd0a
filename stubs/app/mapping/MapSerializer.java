// Stand-in for a purchases SDK serializer of a free-form map: the map as a JSON object (a JsonObject, read and written
// as it is).
package app.mapping;

import kotlinx.serialization.json.JsonObject;

import app.serial.Serializer;

public final class MapSerializer extends b5.a_2.Of implements Serializer {
    public MapSerializer() {
        super(JsonObject.Companion.serializer(), "app.mapping.MapSerializer");
    }
}
