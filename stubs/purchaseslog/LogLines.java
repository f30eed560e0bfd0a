// Stand-in for the purchases SDK's log-line outline: the intent's markers, a space, then the text.
package purchaseslog;

public final class LogLines {
    public static String of(LogSource intent, String text) {
        return String.join("", intent.prefixParts()) + ' ' + text;
    }
}
