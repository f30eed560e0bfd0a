// Stand-in for the billing client's immutable list type.
package com.google.android.gms.internal.play_billing;

public abstract class o extends java.util.AbstractList {
}
