// Stand-in for Firebase encoders' EncodingException under its shrunk name.
package o2;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
