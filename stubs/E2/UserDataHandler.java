// Stand-in for the purchases SDK's Amazon user-data request: answers with the store's signed-in user
// id, or a store error when no user is signed in.
package E2;

import app.logging2.G0_2;
import app.logging2.H0_2;

public final class UserDataHandler {
    public final String userId;

    public UserDataHandler(String userId) {
        this.userId = userId;
    }

    public void e(kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError) {
        if (userId == null) {
            onError.invoke(new G0_2(H0_2.StoreProblemError, "No Amazon user is signed in."));
        } else {
            onSuccess.invoke(userId);
        }
    }
}
