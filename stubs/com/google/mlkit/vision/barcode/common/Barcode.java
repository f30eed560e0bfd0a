// Stand-in for ML Kit's Barcode: its format and its raw and display values.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final int format;
    private final String rawValue;
    private final String displayValue;

    public Barcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
