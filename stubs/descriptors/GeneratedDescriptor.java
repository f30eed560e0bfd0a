// Stand-in for kotlinx.serialization's generated class descriptor: its serial name, element names (names)
// and element descriptors (elements).
package descriptors;

public class GeneratedDescriptor {
    public final String name;
    public final String[] names;
    public final GeneratedDescriptor[] elements;

    public GeneratedDescriptor(String name, String[] names, GeneratedDescriptor[] elements) {
        this.name = name;
        this.names = names;
        this.elements = elements;
    }

    public String serialName() {
        return name;
    }
}
