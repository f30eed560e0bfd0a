// Stand-in for mobile_scanner's merged small callbacks under their shrunk name: kind 15 is the texture's
// surface callback for a camera surface request, which ends the request when Flutter takes the surface back.
package L;

import io.flutter.view.TextureRegistry;

public final class u0_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final Object target;

    public u0_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onSurfaceCleanup() {
        ((F.L0_2) target).c();
    }
}
