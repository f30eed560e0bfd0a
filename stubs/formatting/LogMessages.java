// Stand-in for an R8 outline of the purchases SDK: appends String.format(format, args[0..count)) and returns the whole text.
package formatting;

public final class LogMessages {
    public static String appendFormatted(Object[] args, int count, String format, StringBuilder sb) {
        return text.LogMessages.formatInto(args, count, format, sb);
    }
}
