// Stand-in for the purchases SDK's record of what started a receipt post.
package app.logging2;

public enum t0_2 {
    UNSYNCED_ACTIVE_PURCHASES
}
