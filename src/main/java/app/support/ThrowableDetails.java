/*
 * Turns a throwable into a three-entry list: its toString text, its simple class name, and one
 * string joining its cause with its full stack trace.
 */
package app.support;

import android.util.Log;

import java.util.ArrayList;

public abstract class ThrowableDetails {
   public static ArrayList describeThrowable(Throwable throwable) {
      ArrayList elements = new ArrayList(3);
      elements.add(throwable.toString());
      elements.add(throwable.getClass().getSimpleName());
      StringBuilder details = new StringBuilder();
      // A throwable without a cause is appended as the text null, so the entry always starts with
      // the Cause label.
      details.append("Cause: ").append(throwable.getCause()).append(", ");
      details.append("Stacktrace: ").append(Log.getStackTraceString(throwable));
      elements.add(details.toString());
      return elements;
   }
}
