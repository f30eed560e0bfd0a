// Stand-in for datatransport's BatchedLogRequest under its shrunk name: the log requests it carries (a).
package e1;

import java.util.List;

public final class i_2 {
    public final List a;

    public i_2(List logRequests) {
        this.a = logRequests;
    }
}
