// Stand-in for CameraX's SurfaceConfig.ConfigType under its shrunk name (the types the tables use).
package L;

public enum M0_2 {
    PRIV,
    YUV
}
