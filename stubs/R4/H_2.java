// Stand-in for kotlinx.coroutines' Deferred under its shrunk name: f() is getCompleted().
package R4;

public interface H_2 extends I_2 {
    Object f();
}
