// Stand-in for kotlinx.coroutines' CompletableDeferred under its shrunk name.
package R4;

public interface s_2 extends H_2 {
}
