// Stand-in for the purchases SDK's signature-verification public key under its shrunk name: the 32 key bytes.
package c3;

public final class a_2 {
    public final byte[] a;

    public a_2(byte[] key) {
        this.a = key;
    }
}
