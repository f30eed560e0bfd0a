// Stand-in for the purchases SDK's default provider of the Amazon purchasing service (PurchasingService itself).
package E2;

public final class u_2 implements x_2 {
}
