// Stand-in for Play services Tasks' OnSuccessListener under its shrunk name: a() gets the result.
package R1;

public interface e {
    void a(Object result);
}
