// Stand-in for the purchases SDK's checkpoint outcome supertype (a marker).
package app.sync;

public interface CheckpointOutcome {
}
