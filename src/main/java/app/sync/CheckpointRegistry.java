/*
 * A CheckpointOutcome that carries another Publisher as its wrapped value.
 */
package app.sync;

public final class CheckpointRegistry implements CheckpointOutcome {
    public final Publisher wrapped;

    public CheckpointRegistry(Publisher wrapped) {
        this.wrapped = wrapped;
    }
}
