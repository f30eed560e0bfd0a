// Stand-in for the purchases SDK's subscriber-attribute metadata (left out of an attribute's equality).
package purchases.subscriberattributes;

public final class SubscriberAttributeMetadata {
}
