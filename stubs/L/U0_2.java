// Stand-in for CameraX's UseCaseConfig under its shrunk name: its options (a).
package L;

import java.util.Map;

public class U0_2 {
    public final Map a;

    public U0_2(Map options) {
        this.a = options;
    }
}
