// Stand-in for AndroidX core's TypefaceCompat: the typeface builder it uses (impl).
package app.typeface;

import app.support.TypefaceBuilder;

public final class TypefaceFactory {
    public static final TypefaceBuilder impl = new TypefaceBuilder();
}
