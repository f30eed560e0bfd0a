// Stand-in for ML Kit's ZoomSuggestionOptions: its callback sets the zoom ML Kit suggests.
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
