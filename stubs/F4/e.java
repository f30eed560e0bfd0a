// Stand-in for Kotlin's ClassReference under its shrunk name: the KClass of one Java class.
package F4;

public class e implements L4.b_2 {
    private final Class jClass;

    public e(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return jClass;
    }
}
