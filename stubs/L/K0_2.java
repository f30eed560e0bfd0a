// Stand-in for CameraX's SurfaceConfig.ConfigSize under its shrunk name (the sizes the tables use).
package L;

public enum K0_2 {
    X_VGA,
    S720P_16_9,
    S1080P_16_9,
    S1080P_4_3,
    S1440P_16_9,
    UHD,
    MAXIMUM_16_9,
    MAXIMUM_4_3
}
