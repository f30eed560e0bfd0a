// Stand-in for the Flutter engine's TextureRegistry: a SurfaceProducer hands out the surface of a texture.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        /** Told when the producer's surface is about to be taken back. */
        interface Callback {
            void onSurfaceCleanup();
        }

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();
    }
}
