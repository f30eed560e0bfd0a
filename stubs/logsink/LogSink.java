// Stand-in for a Flutter plugin's event sink: the method channel its events go to, once attached.
package logsink;

public final class LogSink {
    public volatile io.flutter.plugin.common.MethodChannel channel;
}
