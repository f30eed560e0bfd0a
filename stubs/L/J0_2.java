// Stand-in for CameraX's SurfaceCombination under its shrunk name: an ordered list of surface configs (a = add).
package L;

import java.util.ArrayList;
import java.util.List;

public final class J0_2 {
    public final List<I0.m_2> configs = new ArrayList<>();

    public boolean a(I0.m_2 config) {
        return configs.add(config);
    }

    @Override
    public String toString() {
        return configs.toString();
    }
}
