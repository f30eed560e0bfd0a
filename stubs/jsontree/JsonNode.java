// Stand-in for kotlinx.serialization's JsonElement: one JSON value.
package jsontree;

public final class JsonNode {
    public final Object value;

    public JsonNode(Object value) {
        this.value = value;
    }
}
