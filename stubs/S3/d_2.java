// Stand-in for mobile_scanner's camera error under its shrunk name.
package S3;

public class d_2 extends Exception {
}
