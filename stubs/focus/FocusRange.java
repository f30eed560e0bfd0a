// Stand-in for a camera zoom state: the linear zoom if known (fraction), the smallest and largest zoom
// ratios (start, end) and the current ratio (current).
package focus;

public final class FocusRange {
    public final Float fraction;
    public final float start;
    public final float end;
    public final float current;

    public FocusRange(Float fraction, float start, float end, float current) {
        this.fraction = fraction;
        this.start = start;
        this.end = end;
        this.current = current;
    }
}
