// Stand-in for Play services Tasks' success listener: receives the result of a successful task.
package app.tasks;

public interface ResultListener {
    void onResult(Object result);
}
