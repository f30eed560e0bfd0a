// Stand-in for camera-pipe's lazily made graph inputs: c and d are stream maps, e tells whether a custom operating
// mode is supported (c()), f is the session config whose h is the operating mode.
package q;

import java.util.Map;

import kotlin.Lazy;

public final class H_2 {
    public final Lazy<Map> c;
    public final Lazy<Map> d;
    public final Lazy<Support> e;
    public final Lazy<Config> f;

    public H_2(Lazy<Map> c, Lazy<Map> d, Lazy<Support> e, Lazy<Config> f) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public interface Support {
        boolean c();
    }

    public static final class Config {
        public final int h;

        public Config(int operatingMode) {
            this.h = operatingMode;
        }
    }
}
