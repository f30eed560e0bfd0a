/*
 * Three distinct, stateless CheckpointOutcome instances that can be told apart only by identity,
 * so compare them with == and never create new ones.
 */
package app.sync;

public final class CheckpointTypeSingleton implements CheckpointOutcome {
    public static final CheckpointTypeSingleton first = new CheckpointTypeSingleton();
    public static final CheckpointTypeSingleton second = new CheckpointTypeSingleton();
    public static final CheckpointTypeSingleton third = new CheckpointTypeSingleton();
}
