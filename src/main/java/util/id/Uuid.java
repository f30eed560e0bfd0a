/*
 * Immutable 128-bit identifier kept as two longs, with unsigned ordering, equality on both halves,
 * hashing and the 8-4-4-4-12 hexadecimal text form.
 */
package util.id;

import kotlin.jvm.internal.Intrinsics;
import app.support.HexWriter;
import kotlin.text.StringsKt;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final int compareTo(Object o) {
        Uuid other = (Uuid) o;
        Intrinsics.checkNotNullParameter(other, "other");
        if (this.mostSigBits != other.mostSigBits) {
            // XOR with Long.MIN_VALUE flips the sign bit so signed Long.compare orders the halves
            // as unsigned values: -1 (all bits set) then sorts after 0 instead of before it. The
            // high half decides first; the low half only breaks ties.
            return Long.compare(this.mostSigBits ^ Long.MIN_VALUE, other.mostSigBits ^ Long.MIN_VALUE);
        }
        return Long.compare(this.leastSigBits ^ Long.MIN_VALUE, other.leastSigBits ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Uuid) && this.mostSigBits == ((Uuid) other).mostSigBits && this.leastSigBits == ((Uuid) other).leastSigBits;
    }

    @Override
    public final int hashCode() {
        // Both halves are folded together by XOR, so equal Uuids hash equally, while two values
        // whose halves are swapped share a hash.
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits and 4 hyphens (ASCII 45). The trailing arguments pick byte
        // ranges of each long: bytes 0 to 4 of mostSigBits fill positions 0 to 7, bytes 4 to 6 and
        // 6 to 8 give the two 4-digit groups, and leastSigBits gives 4 and then 12 digits.
        byte[] buffer = new byte[36];
        HexWriter.writeHex(this.mostSigBits, buffer, 0, 0, 4);
        buffer[8] = 45;
        HexWriter.writeHex(this.mostSigBits, buffer, 9, 4, 6);
        buffer[13] = 45;
        HexWriter.writeHex(this.mostSigBits, buffer, 14, 6, 8);
        buffer[18] = 45;
        HexWriter.writeHex(this.leastSigBits, buffer, 19, 0, 2);
        buffer[23] = 45;
        HexWriter.writeHex(this.leastSigBits, buffer, 24, 2, 8);
        return StringsKt.decodeToString(buffer);
    }

    public static final Uuid NIL = new Uuid(0L, 0L);
}
