// Stand-in for Play services Tasks' OnFailureListener under its shrunk name.
package R1;

public interface f_2 {
    void onFailure(Exception error);
}
