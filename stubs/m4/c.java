// Stand-in for an unidentified shrunk class that ConfigSerializerProvider kind 26 makes with one int: keeps that int.
package m4;

public final class c {
    public final int a;

    public c(int value) {
        this.a = value;
    }
}
