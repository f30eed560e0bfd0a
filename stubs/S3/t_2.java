// Stand-in for mobile_scanner's "no camera" error under its shrunk name.
package S3;

public class t_2 extends Exception {
}
