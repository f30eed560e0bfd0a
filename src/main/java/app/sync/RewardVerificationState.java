/*
 * Groups a currency amount, a list of items and a storefront. The list reference is stored as
 * given, so the caller's later changes show through.
 */
package app.sync;

import app.logging2.Storefront;

import java.util.ArrayList;

public final class RewardVerificationState implements Publisher {
    public final CurrencyAmount config;
    public final ArrayList items;
    public final Storefront storefront;

    public RewardVerificationState(CurrencyAmount config, ArrayList items, Storefront storefront) {
        this.config = config;
        this.items = items;
        this.storefront = storefront;
    }
}
