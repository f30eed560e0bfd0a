// Stand-in for the purchases SDK's pending-purchase re-syncer: fetches the user's customer info from
// the backend; with no pending token it reports the user synced, else still pending (the store never
// completes a purchase), or the backend's error.
package q;

import java.util.Set;

import app.logging2.G0_2;
import app.network.PurchasesCore;

public final class d_2 {
    public final PurchasesCore backend;

    public d_2(PurchasesCore backend) {
        this.backend = backend;
    }

    public void h(String appUserId, boolean isPresented, Set pendingTokens, kotlin.jvm.functions.Function1 onSynced, kotlin.jvm.functions.Function1 onPending, kotlin.jvm.functions.Function1 onError) {
        Object answer = backend.answer(new S2.s_2(appUserId).toString(), appUserId, null);
        if (answer instanceof G0_2) {
            onError.invoke(answer);
        } else if (pendingTokens.isEmpty()) {
            onSynced.invoke(answer);
        } else {
            onPending.invoke(answer);
        }
    }
}
