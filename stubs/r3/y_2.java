// Stand-in for the purchases SDK's Price under its shrunk name: the formatted text, the amount in micros and the currency code.
package r3;

import java.util.Objects;

public final class y_2 {
    public final String a;
    public final long b;
    public final String c;

    public y_2(String formatted, long amountMicros, String currencyCode) {
        this.a = formatted;
        this.b = amountMicros;
        this.c = currencyCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y_2 && a.equals(((y_2) other).a) && b == ((y_2) other).b && c.equals(((y_2) other).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "Price(formatted=" + a + ", amountMicros=" + b + ", currencyCode=" + c + ")";
    }
}
