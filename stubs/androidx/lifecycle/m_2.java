// Stand-in for AndroidX lifecycle's Lifecycle.Event under its shrunk name.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
