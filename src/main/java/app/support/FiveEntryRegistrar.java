/*
 * Supplies a single shared ValueEncoder whose accept call never returns normally. Loading the
 * class first assigns INSTANCE and then runs the static block. That block builds five unmodifiable
 * maps. Each map pairs MapResultRunnable.class with an ErrorRunnable numbered 1 through 5, all at
 * LogLevel.DEFAULT.
 */
package app.support;

import app.core.AppUtils;
import app.encoding.EncoderContext;
import app.encoding.ValueEncoder;

public final class FiveEntryRegistrar implements ValueEncoder {
   /**
    * Static initializers run in textual order, so this instance exists before any of the five maps
    * below are built.
    */
   public static final FiveEntryRegistrar INSTANCE = new FiveEntryRegistrar();

   static {
      AppUtils.makeUnmodifiable(
         AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               1,
               LogLevel.DEFAULT
            )
         )
      );
      AppUtils.makeUnmodifiable(
         AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               2,
               LogLevel.DEFAULT
            )
         )
      );
      AppUtils.makeUnmodifiable(
         AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               3,
               LogLevel.DEFAULT
            )
         )
      );
      AppUtils.makeUnmodifiable(
         AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               4,
               LogLevel.DEFAULT
            )
         )
      );
      AppUtils.makeUnmodifiable(
         AppUtils.newErrorRunnableMap(
            MapResultRunnable.class,
            new ErrorRunnable(
               5,
               LogLevel.DEFAULT
            )
         )
      );
   }

   @Override
   public final void accept(Object p0, Object p1) {
      // Always fails: a null value throws NullPointerException, any other value ClassCastException.
      if (p0 == null) {
         // The cast is evaluated before the throw, so a null value paired with a p1 that is not an
         // EncoderContext ends in ClassCastException rather than NullPointerException.
         EncoderContext context = (EncoderContext) p1;
         throw null;
      }
      throw new ClassCastException();
   }
}
