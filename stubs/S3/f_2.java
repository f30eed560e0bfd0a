// Stand-in for mobile_scanner's camera-state sink under its shrunk name: c() takes each state.
package S3;

public interface f_2 {
    void c(F.E0_2 state);
}
