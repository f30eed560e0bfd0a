/*
 * Exposes one ValueEncoder instance whose accept always throws. Class loading builds a single
 * unmodifiable map of MapResultRunnable.class to ErrorRunnable 1 at LogLevel.DEFAULT.
 */
package app.support;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

public final class SingleEntryRegistrar implements ValueEncoder {
   /**
    * Initialized before the static block, following source order.
    */
   public static final SingleEntryRegistrar INSTANCE = new SingleEntryRegistrar();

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
   }

   @Override
   public final void accept(Object p0, Object p1) {
      // Always fails: a null value throws NullPointerException, any other value ClassCastException.
      if (p0 == null) {
         // A p1 that is not an EncoderContext makes this cast throw ClassCastException first.
         EncoderContext context = (EncoderContext) p1;
         throw null;
      }
      throw new ClassCastException();
   }
}
