// Stand-in for the billing client's immutable list constants: b is the empty list.
package com.google.android.gms.internal.play_billing;

public final class r_2 {
    public static final o b = w_2.e;
}
