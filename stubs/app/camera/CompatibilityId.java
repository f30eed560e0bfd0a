// Stand-in for CameraX's camera-config compatibility identifier: equal when their values are equal.
package app.camera;

import java.util.Objects;

public final class CompatibilityId {
    public final Object value;

    public CompatibilityId(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompatibilityId && Objects.equals(value, ((CompatibilityId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
