// Stand-in for the purchases SDK's log level under its shrunk name: its constants are the LogLevel values.
package app.logging2;

public interface S_2 {
    LogLevel VERBOSE = LogLevel.VERBOSE;
    LogLevel DEBUG = LogLevel.DEBUG;
    LogLevel INFO = LogLevel.INFO;
    LogLevel WARN = LogLevel.WARN;

    String name();
}
