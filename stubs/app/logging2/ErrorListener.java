// Stand-in for the purchases SDK's error listener: told of each error.
package app.logging2;

public interface ErrorListener {
    void onError(G0_2 error);
}
