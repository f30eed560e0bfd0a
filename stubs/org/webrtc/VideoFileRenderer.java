// Stand-in for WebRTC's VideoFileRenderer: d() writes one I420 frame to the .y4m output ("FRAME", then the
// Y, U and V planes row by row, without their stride padding) and releases the buffer.
package org.webrtc;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class VideoFileRenderer {
    public final OutputStream videoOut;
    public int frameCount;

    public VideoFileRenderer(OutputStream videoOut) {
        this.videoOut = videoOut;
    }

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        int width = buffer.getWidth();
        int height = buffer.getHeight();
        try {
            renderer.videoOut.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            writePlane(renderer.videoOut, buffer.getDataY(), buffer.getStrideY(), width, height);
            writePlane(renderer.videoOut, buffer.getDataU(), buffer.getStrideU(), (width + 1) / 2, (height + 1) / 2);
            writePlane(renderer.videoOut, buffer.getDataV(), buffer.getStrideV(), (width + 1) / 2, (height + 1) / 2);
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            buffer.release();
        }
        renderer.frameCount++;
    }

    private static void writePlane(OutputStream out, ByteBuffer plane, int stride, int width, int height) throws IOException {
        byte[] row = new byte[width];
        for (int y = 0; y < height; y++) {
            ByteBuffer line = plane.duplicate();
            line.position(y * stride);
            line.get(row);
            out.write(row);
        }
    }
}
