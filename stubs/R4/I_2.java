// Stand-in for kotlinx.coroutines' Job under its shrunk name.
package R4;

public interface I_2 {
}
