// Stand-in for WebRTC's VideoFrame; I420Buffer gives the three planes of a frame's picture.
package org.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
    public interface I420Buffer {
        int getWidth();

        int getHeight();

        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();

        void release();
    }
}
