// Stand-in for flutter_webrtc's FrameCapturer: a() stops it taking frames once it has captured one.
package com.cloudwebrtc.webrtc.record;

public final class FrameCapturer {
    public volatile boolean capturing = true;

    public static void a(FrameCapturer capturer) {
        capturer.capturing = false;
    }
}
