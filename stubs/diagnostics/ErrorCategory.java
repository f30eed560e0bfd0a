// Stand-in for the purchases SDK's diagnostics event names.
package diagnostics;

public enum ErrorCategory {
    PRODUCT_DETAILS_NOT_SUPPORTED
}
