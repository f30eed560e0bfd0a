/*
 * The terminal failure outcome. It requires a non-null error string, wraps it in a fixed
 * explanatory message, always reports itself as unrecoverable and uses a shared status constant.
 */
package app.sync;

import app.core.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.reward.RewardStatus;
import app.reward.RewardStatuses;

public final class UnrecoverableRewardError implements RewardVerificationResult {
    public final String error;

    public UnrecoverableRewardError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override // app.sync.RewardVerificationResult
    public final String getMessage() {
        // The error sits between the fixed prefix and suffix, exactly as given.
        return AppUtils.appendTwoStrings(new StringBuilder("Reward verification stopped after an unrecoverable error: "), this.error, ". This is unexpected; if it persists, contact RevenueCat support with the error above.");
    }

    @Override // app.sync.RewardVerificationResult
    public final RewardStatus getStatus() {
        return RewardStatuses.UNRECOVERABLE;
    }

    @Override // app.sync.RewardVerificationResult
    public final boolean isUnrecoverable() {
        return true;
    }
}
