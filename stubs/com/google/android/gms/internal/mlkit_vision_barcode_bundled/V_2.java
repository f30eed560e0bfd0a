// Stand-in for the protobuf size helper of the barcode scanner: r() is the varint size of an unsigned int.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class V_2 {
    public static int r(int value) {
        return (32 - Integer.numberOfLeadingZeros(value) + 6) / 7 + (value == 0 ? 1 : 0);
    }
}
