// Stand-in for camera-pipe's merged small text lambdas; kind 0 writes an array element as its string.
package app.network.flow;

public final class JsonConverter implements kotlin.jvm.functions.Function1 {
    public JsonConverter(int kind) {
    }

    @Override
    public Object invoke(Object element) {
        return String.valueOf(element);
    }
}
