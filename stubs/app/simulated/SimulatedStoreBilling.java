// Stand-in for the purchases SDK's simulated (test) store billing: a store that connects at once.
package app.simulated;

public final class SimulatedStoreBilling extends app.purchases.BillingBase {
}
