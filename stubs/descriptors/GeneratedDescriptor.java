// Stand-in for kotlinx.serialization's generated class descriptor: its serial name, element names (names)
// and element descriptors (elements).
package descriptors;

public class GeneratedDescriptor {
    public String name;
    public String[] names;
    public GeneratedDescriptor[] elements;

    public String serialName() {
        return name;
    }
}
