// Stand-in for the Amazon Appstore SDK's PurchasingListener: what PurchasingService answers to.
package com.amazon.device.iap;

public interface PurchasingListener {
}
