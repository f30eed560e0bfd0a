// Stand-in for mobile_scanner's "no camera" error under its shrunk name.
package S3;

public class v_2 extends Exception {
}
