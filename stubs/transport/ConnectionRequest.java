// Stand-in for data transport's transport context: the name of the backend its events go to.
package transport;

public final class ConnectionRequest {
    public final String backendName;

    public ConnectionRequest(String backendName) {
        this.backendName = backendName;
    }
}
