// Stand-in for the Flutter engine's method-channel reply as method-call handlers receive it.
package h4;

public interface q_2 extends g4.q_2 {
}
