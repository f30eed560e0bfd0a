// Stand-in for the SDK-level read inlined before LocaleList use: apiLevel is the device's API level.
package app.locale;

public final class LocaleLists {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;
}
