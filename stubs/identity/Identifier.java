// Stand-in for a camera-pipe identifier (only compared here).
package identity;

public final class Identifier {
}
