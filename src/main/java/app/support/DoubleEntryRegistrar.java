/*
 * Holds a single ValueEncoder whose accept never succeeds. Class loading builds two unmodifiable
 * maps, each mapping MapResultRunnable.class to an ErrorRunnable numbered 1 or 2 at
 * LogLevel.DEFAULT.
 */
package app.support;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

public final class DoubleEntryRegistrar implements ValueEncoder {
   /**
    * Created ahead of the map-building static block, which runs after it in declaration order.
    */
   public static final DoubleEntryRegistrar INSTANCE = new DoubleEntryRegistrar();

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
         // Because the cast comes first, a null value with a non-EncoderContext p1 throws
         // ClassCastException.
         EncoderContext context = (EncoderContext) p1;
         throw null;
      }
      throw new ClassCastException();
   }
}
