// Stand-in for camera-pipe's merged small text lambdas; kind 0 writes an array element as its string.
package app.network.flow;

public final class JsonConverter implements E4.l_2 {
    public JsonConverter(int kind) {
    }

    @Override
    public Object h(Object element) {
        return String.valueOf(element);
    }
}
