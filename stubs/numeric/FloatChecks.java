// Stand-in for a float helper: isZero() tells whether a value is zero up to float rounding.
package numeric;

public final class FloatChecks {
    public static boolean isZero(float value) {
        return Math.abs(value) < 1.0E-6F;
    }
}
