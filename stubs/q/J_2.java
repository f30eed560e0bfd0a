// Stand-in for the purchases SDK's string outlines under their shrunk name.
package q;

import app.logging2.S_2;

public final class J_2 {
    /** Appends the level's name to the prefix and returns the tag (LogFormatter.appendName). */
    public static String m(S_2 level, StringBuilder prefix) {
        prefix.append(level.name());
        return prefix.toString();
    }

    /** Appends the text and the closing char to the builder and returns the whole text. */
    public static String k(StringBuilder sb, String text, char end) {
        sb.append(text);
        sb.append(end);
        return sb.toString();
    }
}
