// Stand-in for a purchases SDK callback told of a transaction with its info.
package q3;

public interface a_2 {
    void a(r3.M_2 transaction, z2.s_2 info);
}
