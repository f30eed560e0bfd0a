// Stand-in for a purchases SDK reserved subscriber attribute (a Kotlin object): the second flag sent as "true", under its key.
package attributes;

public final class SecondaryFlagAttribute {
    public static final SecondaryFlagAttribute INSTANCE = new SecondaryFlagAttribute();
    public final String key = "$secondaryFlag";

    private SecondaryFlagAttribute() {
    }
}
