/*
 * Checks that a Uuid built from two 64-bit halves prints like java.util.UUID, equals another Uuid
 * with the same halves and shares its hash, and sorts by the high half first, with each half
 * compared unsigned.
 */
package util.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class UuidJobsTest {
    @Test
    public void uuidsOrderUnsignedCompareHashAndPrintAsText() {
        UUID random = UUID.randomUUID();
        Uuid id = new Uuid(random.getMostSignificantBits(), random.getLeastSignificantBits());
        assertEquals(random.toString(), id.toString());
        assertEquals("01234567-89ab-cdef-fedc-ba9876543210", new Uuid(0x0123456789abcdefL, 0xfedcba9876543210L).toString());
        Uuid same = new Uuid(id.mostSigBits, id.leastSigBits);
        assertEquals(id, same);
        assertEquals(id.hashCode(), same.hashCode());
        // A low half that differs by one is enough to break equality.
        assertNotEquals(id, new Uuid(id.mostSigBits, id.leastSigBits + 1));
        // The high half decides first, each half read unsigned.
        List<Uuid> ids = new ArrayList<>(List.of(new Uuid(-1L, 0L), Uuid.NIL, new Uuid(Long.MAX_VALUE, 5L), new Uuid(1L, -1L), new Uuid(1L, 2L)));
        Collections.sort(ids);
        // Read unsigned, -1L is the largest half, so (-1L, 0L) sorts last and (1L, -1L) sorts
        // after (1L, 2L).
        assertEquals(List.of(Uuid.NIL, new Uuid(1L, 2L), new Uuid(1L, -1L), new Uuid(Long.MAX_VALUE, 5L), new Uuid(-1L, 0L)), ids);
        assertEquals(0, id.compareTo(same));
    }
}
