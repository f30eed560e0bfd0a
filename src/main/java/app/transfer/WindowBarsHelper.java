/*
 * Static wrappers around Android platform calls for system bar appearance, window insets and
 * keystore authentication. Each method takes the target object and forwards a single call, and no
 * state is kept between calls. The wrapped platform methods were added in API level 30, so callers
 * reach them only behind a version check.
 */
package app.transfer;

import android.graphics.Insets;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowBarsHelper {
    /**
     * Passing the flag as both the value and the mask turns on only the light navigation bar bit
     * and leaves the other appearance bits as they are.
     */
    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // A value of 0 under the same mask clears just that one bit.
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setUserAuthenticationParameters(KeyGenParameterSpec.Builder builder, int authenticationType) {
        // A timeout of 0 seconds means, in the keystore API, that every use of the key needs a
        // fresh authentication of the given type.
        builder.setUserAuthenticationParameters(0, authenticationType);
    }

    public static void clearWindowInsetsAnimationCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
