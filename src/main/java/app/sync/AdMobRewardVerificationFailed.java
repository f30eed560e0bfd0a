/*
 * A recoverable reward-verification failure from the ad server's check, carrying an optional local
 * error and an optional server reason. The message prefers the error, then the reason, then fixed
 * text.
 */
package app.sync;

import app.core.AppUtils;
import app.reward.RewardStatus;
import app.reward.ServerRejectedStatus;
import app.strings.StringUtils;

public final class AdMobRewardVerificationFailed implements RewardVerificationResult {
    public final String verificationError;
    public final String serverReason;

    public AdMobRewardVerificationFailed(String verificationError, String serverReason) {
        this.verificationError = verificationError;
        this.serverReason = serverReason;
    }

    @Override // app.sync.RewardVerificationResult
    public final String getMessage() {
        String reason = null;
        String error = this.verificationError;
        // A blank or null error is skipped; a non-blank one is returned exactly as given, without
        // the server text around it.
        if (error != null) {
            if (StringUtils.isBlank(error)) {
                error = null;
            }
            if (error != null) {
                return error;
            }
        }
        String serverReason = this.serverReason;
        // A non-blank reason is placed inside the fixed sentence. When both strings are blank or
        // null, the plain sentence without a reason is used.
        if (serverReason != null) {
            if (!StringUtils.isBlank(serverReason)) {
                reason = serverReason;
            }
            if (reason != null) {
                return AppUtils.concat3("Reward verification was rejected by AdMob server-side verification (reason: ", reason, ").");
            }
        }
        return "Reward verification was rejected by AdMob server-side verification.";
    }

    @Override // app.sync.RewardVerificationResult
    public final RewardStatus getStatus() {
        // The status receives the raw server reason, even when it is blank or null.
        return new ServerRejectedStatus(this.serverReason);
    }

    @Override // app.sync.RewardVerificationResult
    public final boolean isUnrecoverable() {
        return false;
    }
}
