// Stand-in for camera-pipe's capture session state: the job it waits on (activeJob), or null.
package pipe;

public final class SessionState {
    public volatile Object activeJob;
}
