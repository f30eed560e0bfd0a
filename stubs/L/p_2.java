// Stand-in for CameraX's CameraCaptureCallback under its shrunk name: completed (b), failed (c) and
// progress (d) events, each ignored unless a subclass overrides it.
package L;

public abstract class p_2 {
    public void b(int captureConfigId, z.q_2 result) {
    }

    public void c(int captureConfigId, I0.m_2 failure) {
    }

    public void d(int captureConfigId, int progress) {
    }
}
