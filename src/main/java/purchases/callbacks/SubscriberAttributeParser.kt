/*
 * Returns a function that takes a top-level key and pairs it with the nested attribute entries
 * found under it, each parsed into a SubscriberAttribute.
 */
package purchases.callbacks

import app.support.getNullableString
import app.support.toAttributeKey
import org.json.JSONObject
import java.util.Date

internal fun SubscriberAttributeParser(json: JSONObject): (String) -> Pair<String, Map<String, SubscriberAttribute>> =
    { subscriberAttributesKey ->
        subscriberAttributesKey to
            (json.get(subscriberAttributesKey) as JSONObject)
                .let { attributesJsonObject ->
                    attributesJsonObject.keys()
                        .asSequence()
                        .map { key ->
                            val jsonObject = attributesJsonObject.get(key) as JSONObject

                            // The map key is the entry's JSON name, while the attribute's key
                            // comes from its own "key" field; set_time becomes a Date as epoch
                            // milliseconds.
                            key to
                                SubscriberAttribute(
                                    key = jsonObject.getString("key").toAttributeKey(),
                                    value = jsonObject.getNullableString("value"),
                                    setTime = Date(jsonObject.getLong("set_time")),
                                    isSynced = jsonObject.getBoolean("is_synced"),
                                )
                        }
                        .toMap()
                }
    }
