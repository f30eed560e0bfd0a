// Stand-in for the purchases SDK's request type kept by ContinuationStateC/D between resumptions (a marker).
package app.function;

public interface Effect {
}
