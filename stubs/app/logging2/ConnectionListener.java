// Stand-in for the purchases SDK's store connection listener: told once the store is connected.
package app.logging2;

public interface ConnectionListener {
    void onConnected();
}
