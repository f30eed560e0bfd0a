// Stand-in for the purchases SDK's customer-info listener under its shrunk name: d() is told of an error.
package P2;

public interface i_2 {
    void d(app.logging2.G0_2 error);
}
