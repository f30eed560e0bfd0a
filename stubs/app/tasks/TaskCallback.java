// Stand-in for Play services Tasks' success, failure and cancel listener interfaces in one.
package app.tasks;

public interface TaskCallback {
    void onSuccess(Object result);

    void onFailure(Exception error);

    void onCanceled();
}
