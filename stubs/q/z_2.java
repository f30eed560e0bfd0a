// Stand-in for CameraX's helper that lists the surface combinations of a preview size with a second stream size:
// the second stream as PRIV, then as YUV.
package q;

import java.util.ArrayList;
import java.util.List;

import L.J0_2;
import L.K0_2;
import L.M0_2;
import L.O0_2;

public final class z_2 {
    public static List<J0_2> a(K0_2 previewSize, K0_2 secondSize) {
        List<J0_2> combinations = new ArrayList<>();
        for (M0_2 type : M0_2.values()) {
            J0_2 combination = new J0_2();
            combination.a(I0.m_2.a(M0_2.PRIV, previewSize, O0_2.e));
            combination.a(I0.m_2.a(type, secondSize, O0_2.e));
            combinations.add(combination);
        }
        return combinations;
    }
}
