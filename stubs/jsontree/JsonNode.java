// Stand-in for kotlinx.serialization's JsonElement: one JSON value (only passed on here).
package jsontree;

public final class JsonNode {
}
