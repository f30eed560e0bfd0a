// Stand-in for a purchases SDK callback that receives one looked-up value.
package app.logging2;

public interface m0 {
    void h(Object value);
}
