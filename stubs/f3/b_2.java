// Stand-in for the purchases SDK's customer-center help path type under its shrunk name.
package f3;

public enum b_2 {
    MISSING_PURCHASE,
    REFUND_REQUEST,
    CHANGE_PLANS,
    CANCEL,
    CUSTOM_URL,
    UNKNOWN
}
