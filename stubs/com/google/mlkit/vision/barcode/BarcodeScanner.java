// Stand-in for ML Kit's BarcodeScanner: close() frees the scanner.
package com.google.mlkit.vision.barcode;

public interface BarcodeScanner {
    void close();
}
