// Stand-in for the purchases SDK's virtual-currency amount supertype (a marker).
package app.sync;

public interface CurrencyAmount {
}
