// Stand-in for the purchases SDK's fixed reward statuses: UNRECOVERABLE is the one the code reads.
package app.reward;

public final class RewardStatuses implements RewardStatus {
    public static final RewardStatuses UNRECOVERABLE = new RewardStatuses();

    private RewardStatuses() {
    }
}
