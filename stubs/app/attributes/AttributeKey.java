// Stand-in for the purchases SDK's subscriber-attribute key: its name.
package app.attributes;

public final class AttributeKey {
    private final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeKey && name.equals(((AttributeKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
