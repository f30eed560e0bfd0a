// Stand-in for CameraX's CameraRepository under its shrunk name: its lock (a), the cameras by id (b), the
// cameras still being released (c), the deinit future (d) and the completer that settles it (e).
package L;

import app.futures.ListenableFuture;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class N_2 {
    public final Object a = new Object();
    public final Map b = new LinkedHashMap();
    public final Collection c = new HashSet();
    public ListenableFuture d;
    public futures.Completer e;
}
