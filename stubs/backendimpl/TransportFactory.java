// Stand-in for data transport's backend: decorate() adds the device's build details to an event's metadata.
package backendimpl;

import android.os.Build;

import java.util.LinkedHashMap;

import backends.TransportBackend;
import transport.ConnectionCallback;

public final class TransportFactory implements TransportBackend {
    public ConnectionCallback decorate(ConnectionCallback event) {
        LinkedHashMap<String, String> metadata = new LinkedHashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        metadata.put("fingerprint", Build.FINGERPRINT);
        return new ConnectionCallback(event.payload, metadata);
    }
}
