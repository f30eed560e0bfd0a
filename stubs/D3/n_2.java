// Stand-in for a purchases SDK holder whose b is the store looked up in.
package D3;

public final class n_2 {
    public Object b;
}
