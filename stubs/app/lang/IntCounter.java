// Stand-in for Kotlin's Ref.IntRef under another name (a continuation only holds one here).
package app.lang;

public final class IntCounter {
}
