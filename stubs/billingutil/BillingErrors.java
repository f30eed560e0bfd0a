// Stand-in for the purchases SDK's mapping of a billing response code to a purchases error.
package billingutil;

import app.logging2.G0_2;
import app.logging2.H0_2;

public final class BillingErrors {
    private BillingErrors() {
    }

    public static G0_2 fromCode(int code, String message) {
        H0_2 errorCode;
        switch (code) {
            case 1:
                errorCode = H0_2.PurchaseCancelledError;
                break;
            case -3:
            case -1:
            case 2:
            case 6:
                errorCode = H0_2.StoreProblemError;
                break;
            case -2:
            case 3:
            case 8:
                errorCode = H0_2.PurchaseNotAllowedError;
                break;
            case 4:
                errorCode = H0_2.ProductNotAvailableForPurchaseError;
                break;
            case 5:
                errorCode = H0_2.PurchaseInvalidError;
                break;
            case 7:
                errorCode = H0_2.ProductAlreadyPurchasedError;
                break;
            case 12:
                errorCode = H0_2.NetworkError;
                break;
            default:
                errorCode = H0_2.UnknownError;
        }
        return new G0_2(errorCode, message);
    }
}
