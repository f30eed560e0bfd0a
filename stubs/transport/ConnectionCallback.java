// Stand-in for data transport's event: its payload and the metadata a backend adds.
package transport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectionCallback {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public ConnectionCallback(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new LinkedHashMap<>(metadata);
    }
}
