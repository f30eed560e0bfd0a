// Stand-in for the Flutter key-event responder's answer under its shrunk name: h() says whether the
// framework handled the event.
package K;

public interface f_2 {
    void h(boolean handled);
}
