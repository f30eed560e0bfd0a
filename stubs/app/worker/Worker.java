// Stand-in for a library's worker: stopped once told to stop; drain() finishes what it still holds.
package app.worker;

public abstract class Worker {
    public volatile boolean stopped;

    public abstract void drain();
}
