// Stand-in for the purchases SDK's tag helper: appends the level's name to the prefix and returns the tag.
package format;

import app.logging2.LogLevel;

public final class LogFormatter {
    public static String appendName(LogLevel level, StringBuilder prefix) {
        prefix.append(level.name());
        return prefix.toString();
    }
}
