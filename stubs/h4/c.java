// Stand-in for the Flutter engine's BasicMessageChannel.Reply under its shrunk name: g() receives the reply.
package h4;

public interface c {
    void g(Object reply);
}
