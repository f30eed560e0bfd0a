// Stand-in for kotlinx.serialization's KSerializer under another name: the same serializer type as b5.a_2.
package app.serial;

public interface Serializer extends b5.a_2 {
}
