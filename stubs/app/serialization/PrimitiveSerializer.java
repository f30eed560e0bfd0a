// Stand-in for kotlinx.serialization's StringSerializer under another name: as f5.b0_2.
package app.serialization;

import app.serial.Serializer;

public final class PrimitiveSerializer extends f5.b0_2 implements Serializer {
    public static final PrimitiveSerializer INSTANCE = new PrimitiveSerializer();

    private PrimitiveSerializer() {
    }
}
