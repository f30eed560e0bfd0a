// Stand-in for Kotlin's ClassReference under its shrunk name: the KClass of one Java class.
package F4;

import java.util.Objects;

public class e implements L4.b_2 {
    private final Class jClass;

    public e(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e && jClass.equals(((e) other).jClass);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(jClass);
    }

    @Override
    public String toString() {
        return "class " + jClass.getName();
    }
}
