// Stand-in for a library request handed to a session; Session is what takes it.
package bridge;

public class BillingRequest {
    public interface Session {
        void submit(BillingRequest request);
    }
}
