// Stand-in for the purchases SDK's error codes (StoreErrorCode).
package app.logging2;

public enum H0_2 {
    UnknownError,
    PurchaseCancelledError,
    StoreProblemError,
    PurchaseNotAllowedError,
    PurchaseInvalidError,
    ProductNotAvailableForPurchaseError,
    ProductAlreadyPurchasedError,
    NetworkError,
    InvalidReceiptError
}
