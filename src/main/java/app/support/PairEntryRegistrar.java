/*
 * Exposes one ValueEncoder instance whose accept always throws. Loading the class builds two
 * unmodifiable maps, each mapping MapResultRunnable.class to an ErrorRunnable numbered 1 or 2 at
 * LogLevel.DEFAULT.
 */
package app.support;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

public final class PairEntryRegistrar implements ValueEncoder {
   /**
    * Static fields and blocks initialize in source order, so this exists before the maps are
    * built.
    */
   public static final PairEntryRegistrar INSTANCE = new PairEntryRegistrar();

   static {
      app.core.AppUtils.makeUnmodifiable(
         app.core.AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               1,
               LogLevel.DEFAULT
            )
         )
      );
      app.core.AppUtils.makeUnmodifiable(
         app.core.AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               2,
               LogLevel.DEFAULT
            )
         )
      );
   }

   @Override
   public final void accept(Object p0, Object p1) {
      // Always fails: a null value throws NullPointerException, any other value ClassCastException.
      if (p0 == null) {
         // With a null value, an unsuitable p1 fails this cast and raises ClassCastException
         // before the throw.
         EncoderContext context = (EncoderContext) p1;
         throw null;
      }
      throw new ClassCastException();
   }
}
