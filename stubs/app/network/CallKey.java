// Stand-in for the purchases SDK's key of a backend call: the request's paths and whether the app is in the background.
package app.network;

import java.util.List;
import java.util.Objects;

public final class CallKey {
    public final List paths;
    public final boolean inBackground;

    public CallKey(List paths, boolean inBackground) {
        this.paths = paths;
        this.inBackground = inBackground;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallKey && paths.equals(((CallKey) other).paths) && inBackground == ((CallKey) other).inBackground;
    }

    @Override
    public int hashCode() {
        return Objects.hash(paths, inBackground);
    }
}
