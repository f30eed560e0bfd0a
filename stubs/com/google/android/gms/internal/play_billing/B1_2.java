// Stand-in for the billing client's broadcast action written with a logged failure.
package com.google.android.gms.internal.play_billing;

public enum B1_2 {
    BROADCAST_ACTION_UNSPECIFIED
}
