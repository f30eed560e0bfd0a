/*
 * Holds one subscriber attribute with its key, nullable value, metadata, set time and sync flag;
 * the two extra constructors chain down to the primary one and fill in a default metadata object.
 */
package purchases.callbacks

import app.attributes.AttributeKey
import app.support.toAttributeKey
import purchases.subscriberattributes.SubscriberAttributeMetadata
import java.util.Date

class SubscriberAttribute(
    val key: AttributeKey,
    val value: String?,
    val metadata: SubscriberAttributeMetadata,
    val setTime: Date,
    val isSynced: Boolean,
) {
    /**
     * Converts the string key with toAttributeKey; setTime defaults to the moment of construction
     * and isSynced to false.
     */
    constructor(
        key: String,
        value: String?,
        setTime: Date = Date(),
        isSynced: Boolean = false,
    ) : this(key.toAttributeKey(), value, setTime, isSynced)

    constructor(
        key: AttributeKey,
        value: String?,
        setTime: Date,
        isSynced: Boolean,
    ) : this(key, value, SubscriberAttributeMetadata(), setTime, isSynced)

    // metadata is not part of equality, hashing or the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because javaClass is compared, an instance of a subclass never equals a plain
        // SubscriberAttribute.
        if (javaClass != other?.javaClass) return false

        other as SubscriberAttribute

        if (key != other.key) return false
        if (value != other.value) return false
        if (setTime != other.setTime) return false
        return isSynced == other.isSynced
    }

    override fun hashCode(): Int {
        // Starts from the key's name, then folds in value (0 when null), setTime and isSynced with
        // the multiplier 31.
        var result = key.name.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + setTime.hashCode()
        result = 31 * result + isSynced.hashCode()
        return result
    }

    override fun toString(): String =
        "SubscriberAttribute(key=$key, value=$value, setTime=$setTime, isSynced=$isSynced)"
}
