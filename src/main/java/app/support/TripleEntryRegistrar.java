/*
 * Offers a shared ValueEncoder instance whose accept method always throws. When the class loads,
 * three unmodifiable maps are built. Each pairs MapResultRunnable.class with an ErrorRunnable
 * numbered 1, 2 or 3 at LogLevel.DEFAULT.
 */
package app.support;

import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

public final class TripleEntryRegistrar implements ValueEncoder {
   /**
    * This field is assigned before the static block, because static initialization follows source
    * order.
    */
   public static final TripleEntryRegistrar INSTANCE = new TripleEntryRegistrar();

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
      app.core.AppUtils.makeUnmodifiable(
         app.core.AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               3,
               LogLevel.DEFAULT
            )
         )
      );
   }

   @Override
   public final void accept(Object p0, Object p1) {
      // Always fails: a null value throws NullPointerException, any other value ClassCastException.
      if (p0 == null) {
         // If p1 is not an EncoderContext, this cast fails first, so a null value then yields
         // ClassCastException instead of the NullPointerException from the throw.
         EncoderContext context = (EncoderContext) p1;
         throw null;
      }
      throw new ClassCastException();
   }
}
