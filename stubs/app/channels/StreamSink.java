// Stand-in for the Flutter engine's EventChannel.EventSink under another name: endOfStream() ends the stream.
package app.channels;

public interface StreamSink {
    void endOfStream();
}
