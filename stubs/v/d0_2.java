// Stand-in for camera-pipe's owner of waiting deferreds under its shrunk name: f, guarded by d.
package v;

import java.util.ArrayList;
import java.util.Collection;

public final class d0_2 {
    public final Object d = new Object();
    public final Collection f = new ArrayList();
}
