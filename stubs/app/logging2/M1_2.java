// Stand-in for the purchases SDK's result of syncing pending purchases: L1_2 synced, J1_2 failed,
// I1_2 nothing to sync, K1_2 still pending at the store.
package app.logging2;

public abstract class M1_2 {
}
