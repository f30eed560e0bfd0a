// Stand-in for the concurrent-futures resolver under its shrunk name: given the completer, d() arranges to settle it and returns a tag.
package e0;

public interface i_2 {
    Object d(futures.Completer completer) throws Exception;
}
