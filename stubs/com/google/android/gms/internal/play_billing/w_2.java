// Stand-in for the billing client's array-backed immutable list; e is the empty one.
package com.google.android.gms.internal.play_billing;

public final class w_2 extends o {
    public static final w_2 e = new w_2(new Object[0]);

    private final Object[] items;

    public w_2(Object[] items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
