// Stand-in for kotlinx.serialization's internal helpers under their shrunk name: g = throwMissingFieldException (handing
// on to the real one), b = the empty serializer array.
package f5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class O_2 {
    public static final b5.a_2[] b = new b5.a_2[0];

    public static void g(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
