// Stand-in for the purchases SDK's subscriber-attributes manager: keeps each user's attributes by key
// (g stores collected device identifiers as unsynced attributes); e counts the collections still running.
package purchases.callbacks;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class n_2 {
    public final ObtainDeviceIdentifiersObservable e;
    public final Map<String, Map<String, SubscriberAttribute>> attributes = new LinkedHashMap<>();

    public n_2(ObtainDeviceIdentifiersObservable collections) {
        this.e = collections;
    }

    public synchronized void g(String appUserId, Map deviceIdentifiers) {
        Map<String, SubscriberAttribute> userAttributes = attributes.computeIfAbsent(appUserId, id -> new LinkedHashMap<>());
        Date now = new Date();
        for (Object item : deviceIdentifiers.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            userAttributes.put(key, new SubscriberAttribute(key, (String) entry.getValue(), now, false));
        }
    }
}
