// Stand-in for the purchases SDK's Play result handling under a shrunk name: e() gives an OK result's token to
// onSuccess and any other result to the use case's error receiver.
package m3;

import app.logging2.G0_2;
import app.logging2.H0_2;

public final class e {
    public static void e(c useCase, billing.BillingOutcome result, String token, kotlin.jvm.functions.Function1 onSuccess, int mask) {
        if (result.responseCode == 0) {
            onSuccess.invoke(token);
        } else {
            useCase.i.invoke(new G0_2(H0_2.StoreProblemError, result.toString()));
        }
    }
}
