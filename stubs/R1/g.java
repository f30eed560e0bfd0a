// Stand-in for Play services Tasks' OnCompleteListener under its shrunk name.
package R1;

public interface g {
    void onComplete(app.tasks.Task task);
}
