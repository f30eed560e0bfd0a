// Stand-in for the purchases SDK's log settings: messages below minLevel are not printed.
package purchaseslog;

import app.logging2.LogLevel;

public final class LogSettings {
    public static final LogLevel minLevel = LogLevel.DEBUG;
}
