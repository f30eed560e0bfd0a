// Stand-in for the purchases SDK's log level enum, in rising order of importance.
package app.logging2;

public enum LogLevel implements S_2 {
    VERBOSE,
    DEBUG,
    INFO,
    WARN;

    /** Orders a level met under its shrunk name S_2 (the same values). */
    public int compareTo(S_2 other) {
        return compareTo((LogLevel) other);
    }
}
