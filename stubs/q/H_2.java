// Stand-in for camera-pipe's lazily made graph inputs: c and d are stream maps, e tells whether a custom operating
// mode is supported (c()), f is the session config whose h is the operating mode.
package q;

import java.util.Map;

import kotlin.Lazy;

public final class H_2 {
    public Lazy<Map> c;
    public Lazy<Map> d;
    public Lazy<Support> e;
    public Lazy<Config> f;

    public interface Support {
        boolean c();
    }

    public static final class Config {
        public int h;
    }
}
