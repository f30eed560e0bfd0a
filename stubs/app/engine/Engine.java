// Stand-in for the Flutter engine's native bridge holder: jni, which prefetches the default font manager.
package app.engine;

public final class Engine {
    /** The engine's native side. */
    public interface Jni {
        void prefetchDefaultFontManager();
    }

    public Jni jni;
}
