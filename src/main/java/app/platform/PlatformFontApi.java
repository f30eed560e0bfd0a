/*
 * Static wrappers over newer platform text, camera, network and surface calls, each passing its
 * arguments straight through and returning the platform result. createPositionedGlyphs and getFont
 * are meant to be combined: the first shapes a single space with a Paint, and the second takes the
 * font of glyph 0 of the result.
 */
package app.platform;

import app.network.flow.HandlerExecutor;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.hardware.camera2.CameraExtensionSession.StateCallback;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.net.NetworkRequest;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

import java.util.ArrayList;

public abstract class PlatformFontApi {
    public static Font getFont(PositionedGlyphs positionedGlyphs) {
        // Returns the font used for the first glyph of the shaped run.
        return positionedGlyphs.getFont(0);
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static PositionedGlyphs createPositionedGlyphs(Paint paint) {
        // Shapes one char, with a context of that same char, at offset (0, 0), left to right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(int extension, ArrayList arrayList, HandlerExecutor handlerExecutor, StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(extension, arrayList, handlerExecutor, stateCallback);
    }

    public static void includeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
