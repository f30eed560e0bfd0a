// Stand-in for camera-pipe's camera properties under a shrunk name: m = the supported AF modes, or null.
package v;

import java.util.List;

public final class Q_2 {
    public final List m;

    public Q_2(List afModes) {
        this.m = afModes;
    }
}
