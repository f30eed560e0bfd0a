/*
 * An outcome of reward verification: a message, a status, and whether it is unrecoverable.
 */
package app.sync;

import app.reward.RewardStatus;

public interface RewardVerificationResult extends Publisher {
    String getMessage();

    RewardStatus getStatus();

    boolean isUnrecoverable();
}
