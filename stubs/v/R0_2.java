// Stand-in for camera-pipe's registry of running requests under its shrunk name: w, guarded by k.
package v;

import java.util.ArrayList;
import java.util.Collection;

public final class R0_2 {
    public final Object k = new Object();
    public final Collection w = new ArrayList();
}
