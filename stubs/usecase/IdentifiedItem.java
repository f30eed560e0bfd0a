// Stand-in for a camera-pipe item that carries an identifier (id).
package usecase;

public final class IdentifiedItem {
    public final identity.Identifier id;

    public IdentifiedItem(identity.Identifier id) {
        this.id = id;
    }
}
