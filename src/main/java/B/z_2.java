/*
 * Merged no-argument steps, chosen by kind; target holds what the step works on. Kind 4 (the
 * default branch) opens a SHA-256 session in the SessionHolder held in target: it stores a new
 * DigestSession under the next session id and returns that id, which the later steps name. Kind 25
 * (one argument, invoke) reports a synced purchases user, with its customer info, to the step in target.
 */
package B;

import app.core.SessionHolder;
import app.transfer.DigestSession;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class z_2 implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    // Session ids handed out so far; the first session gets 1.
    private static final AtomicLong LAST_SESSION_ID = new AtomicLong();

    public final int kind;
    public final Object target;

    public z_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                SessionHolder holder = (SessionHolder) target;
                MessageDigest digest;
                try {
                    digest = MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                long sessionId = LAST_SESSION_ID.incrementAndGet();
                // The backend names the provider that computes the digest.
                ((ConcurrentHashMap) holder.sessions).put(sessionId, new DigestSession(digest, digest.getProvider().getName()));
                return sessionId;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 25:
                return ((kotlin.jvm.functions.Function1) target).invoke(new app.logging2.L1_2(value));
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
