// Stand-in for kotlinx.serialization's JSON tree encoder: the tags being encoded (tags) and the elements
// written so far by tag (content).
package encoders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jsontree.JsonNode;

public final class TreeEncoder {
    public final List tags = new ArrayList();
    public final Map content = new LinkedHashMap();

    public void putElement(JsonNode node, String tag) {
        content.put(tag, node);
    }
}
