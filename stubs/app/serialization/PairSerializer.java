// Stand-in for kotlinx.serialization's LinkedHashMapSerializer under another name: hands on to f5.G_2.
package app.serialization;

import app.serial.Serializer;

public final class PairSerializer extends f5.G_2 implements Serializer {
    public PairSerializer(Serializer keySerializer, Serializer valueSerializer) {
        super(keySerializer, valueSerializer);
    }
}
