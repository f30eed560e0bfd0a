// Stand-in for the purchases SDK's minimum log level under its shrunk name (LogSettings.minLevel).
package L2;

import app.logging2.LogLevel;

public final class m_2 {
    public static final LogLevel a = purchaseslog.LogSettings.minLevel;
}
