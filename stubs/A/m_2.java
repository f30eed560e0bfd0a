// Stand-in for an R8-merged class of small Runnables chosen by kind: kinds 19 and 20 answer a
// method-channel reply with success(value); kinds 2 and 15 are CameraX shutdown steps.
package A;

import io.flutter.plugin.common.MethodChannel;

public final class m_2 implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public m_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
            case 20:
                ((MethodChannel.Result) first).success(second);
                return;
            case 2:
                // CameraX's shutdown is done: its completer (second) is told.
                ((futures.Completer) second).set(null);
                return;
            case 15: {
                // One camera of the repository (first) is released; the deinit future is done once
                // no camera is left.
                L.N_2 repository = (L.N_2) first;
                synchronized (repository.a) {
                    repository.c.remove(second);
                    if (repository.c.isEmpty()) {
                        repository.e.set(null);
                        repository.e = null;
                        repository.d = null;
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
