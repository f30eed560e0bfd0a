// Stand-in for the purchases SDK's "rejected by the ad server" reward status: keeps the server's reason (may be null).
package app.reward;

public final class ServerRejectedStatus implements RewardStatus {
    public final String reason;

    public ServerRejectedStatus(String reason) {
        this.reason = reason;
    }
}
