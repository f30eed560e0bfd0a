// Stand-in for camera-pipe's graph factory: a() makes a graph from the operating mode, config, settings and maps.
package v;

import java.util.Map;

public interface h_2 {
    Object a(int mode, q.H_2.Config config, boolean flag, q.y_2 settings, Object extra, Map first, Map second);
}
