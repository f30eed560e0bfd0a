// Stand-in for mobile_scanner's zoom-when-stopped error under its shrunk name: setZoom throws it while no camera is bound.
package S3;

public class v_2 extends Exception {
}
