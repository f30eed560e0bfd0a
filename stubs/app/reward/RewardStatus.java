// Stand-in for the purchases SDK's reward-verification status supertype (a marker).
package app.reward;

public interface RewardStatus {
}
