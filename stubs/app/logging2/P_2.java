// Stand-in for the purchases SDK's log handler under its shrunk name; LogHandler is the same handler.
package app.logging2;

public interface P_2 {
    void F(String tag, String message);

    void u(String tag, String message);

    void z(String tag, String message);
}
