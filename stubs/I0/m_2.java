// Stand-in for CameraX's SurfaceConfig under its shrunk name: a() makes one from a type, a size and a use case.
// CallbackTask kind 7 also hands one on, unread, as a capture failure (L.p_2.c).
package I0;

public class m_2 {
    /** As CameraX's SurfaceConfig (ConfigSerializerProvider, AppUtils.addHandlers): the surface's type, size and use case. */
    public L.M0_2 configType;
    public L.K0_2 configSize;
    public L.I0_2 streamUseCase;

    /** SurfaceConfig.create. */
    public static m_2 a(L.M0_2 configType, L.K0_2 configSize, L.I0_2 streamUseCase) {
        m_2 config = new m_2();
        config.configType = configType;
        config.configSize = configSize;
        config.streamUseCase = streamUseCase;
        return config;
    }

    @Override
    public String toString() {
        return configType + " " + configSize;
    }
}
