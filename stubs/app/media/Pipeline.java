// Stand-in for a library's media pipeline: released once let go; drain() finishes what it still holds.
package app.media;

public abstract class Pipeline {
    public volatile boolean released;

    public abstract void drain();
}
