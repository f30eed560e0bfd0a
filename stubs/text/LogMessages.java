// Stand-in for an R8 outline of the purchases SDK: appends String.format(format, args[0..count)) and returns the whole text.
package text;

import java.util.Arrays;

public final class LogMessages {
    public static String formatInto(Object[] args, int count, String format, StringBuilder sb) {
        sb.append(String.format(format, Arrays.copyOf(args, count)));
        return sb.toString();
    }
}
