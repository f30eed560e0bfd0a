// Stand-in for the purchases SDK's result callback: told of a failure, whether the user cancelled, and the
// results it still has.
package purchases.callbacks;

import java.util.List;

public interface ResultCallback {
    void onFailure(app.logging2.G0_2 error, Boolean userCancelled, List results);
}
