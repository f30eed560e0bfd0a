/*
 * A CurrencyAmount with no code or amount, shared through INSTANCE.
 */
package app.sync;

public final class NoCurrencyAmount implements CurrencyAmount {
    public static final NoCurrencyAmount INSTANCE = new NoCurrencyAmount();
}
