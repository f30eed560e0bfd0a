// Stand-in for a purchases SDK reserved subscriber attribute (a Kotlin object): the first flag sent as "true", under its key.
package attributes;

public final class PrimaryFlagAttribute {
    public static final PrimaryFlagAttribute INSTANCE = new PrimaryFlagAttribute();
    public final String key = "$primaryFlag";

    private PrimaryFlagAttribute() {
    }
}
