/*
 * Runs one action on a digest session stored in the owner's sessions map under the session id,
 * chosen by the mode fixed at construction.
 */
package app.transfer;

import app.core.SessionHolder;

import java.util.concurrent.ConcurrentHashMap;

public final class DigestSessionTask implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final SessionHolder owner;
    public final long sessionId;

    /**
     * The long argument is the session id and the int is the mode, the reverse of the field order.
     */
    public DigestSessionTask(SessionHolder sessionHolder, long j, int i) {
        this.mode = i;
        this.owner = sessionHolder;
        this.sessionId = j;
    }

    // Mode 0 removes the session and returns its digest; any other mode only discards the session.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The entry is removed before digesting, so a second call for the same id throws;
                // digest() also resets the MessageDigest.
                DigestSession digestSession = (DigestSession) ((ConcurrentHashMap) this.owner.sessions).remove(Long.valueOf(this.sessionId));
                if (digestSession != null) {
                    return digestSession.digest.digest();
                }
                throw new IllegalStateException("Unknown SHA-256 session");
            default:
                ((ConcurrentHashMap) this.owner.sessions).remove(Long.valueOf(this.sessionId));
                return null;
        }
    }
}
