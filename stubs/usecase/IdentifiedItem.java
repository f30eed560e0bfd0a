// Stand-in for a camera-pipe item that carries an identifier (id).
package usecase;

public final class IdentifiedItem {
    public identity.Identifier id;
}
