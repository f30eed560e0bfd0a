// Stand-in for the purchases SDK's Amazon store billing: the context it needs (o), the user-data
// request (m), the purchasing-service provider (j) and the receipts the store reports (none are ever
// added: nothing is bought).
package E2;

import java.util.ArrayList;
import java.util.List;

public final class o {
    public final Object o;
    public final UserDataHandler m;
    public final x_2 j;
    public final List receipts = new ArrayList();

    public o(Object context, UserDataHandler userData, x_2 provider) {
        this.o = context;
        this.m = userData;
        this.j = provider;
    }
}
