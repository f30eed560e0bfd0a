// Stand-in for emoji2's EmojiSpan: marks the range of one whole emoji in a text.
package app.text;

public final class EmojiSpan {
}
