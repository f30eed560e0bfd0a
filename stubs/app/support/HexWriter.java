// Stand-in for kotlin.uuid's formatBytesInto: writes bytes startByte until endByte of value as hex digits into dst.
package app.support;

import kotlin.uuid.UuidKt;

public final class HexWriter {
    public static void writeHex(long value, byte[] dst, int dstOffset, int startByte, int endByte) {
        UuidKt.formatBytesInto(value, dst, dstOffset, startByte, endByte);
    }
}
