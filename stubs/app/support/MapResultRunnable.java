// Stand-in for the Firebase encoders' @Protobuf field annotation: its class is the key of a field's protobuf property.
package app.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MapResultRunnable {
}
