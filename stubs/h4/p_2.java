// Stand-in for the Flutter engine's MethodCallHandler under its shrunk name.
package h4;

public interface p_2 {
    void onMethodCall(o call, q_2 result);
}
