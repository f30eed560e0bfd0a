// Stand-in for the purchases SDK's error (ErrorInfo, StoreError): a code and a message.
package app.logging2;

public final class G0_2 {
    public final H0_2 a;
    public final String b;

    public G0_2(H0_2 code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + a + ", message='" + b + "')";
    }
}
