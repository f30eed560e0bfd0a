// Stand-in for emoji2's metadata reader: finds the emoji metadata (the "Emji" entry of the OpenType "meta"
// table) in a font file and gives the flatbuffer table it holds.
package app.bridge;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import app.metadata.MetadataList;

public final class MetadataParser {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;

    public static MetadataList parse(MappedByteBuffer font) throws IOException {
        // OpenType is big-endian: a 12-byte header with the table count at 4, then 16-byte table records
        // (tag, checksum, offset, length).
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int tables = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + i * 16;
            if (buffer.getInt(record) != META_TAG) {
                continue;
            }
            // The meta table: the data-map count at 12, then 12-byte maps (tag, offset from the table, length).
            int meta = buffer.getInt(record + 8);
            int maps = buffer.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (buffer.getInt(map) == EMJI_TAG) {
                    // The data is a little-endian flatbuffer that starts with the offset of its root table.
                    int data = meta + buffer.getInt(map + 4);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    return new MetadataList(buffer, data + buffer.getInt(data));
                }
            }
        }
        throw new IOException("The font has no emoji metadata.");
    }
}
