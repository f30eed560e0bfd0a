// Stand-in for mobile_scanner's "already started" error under its shrunk name.
package S3;

public class b_2 extends Exception {
}
