// Stand-in for a library's controller: update() brings it up to date.
package app.controls;

public interface Controller {
    void update();
}
