/*
 * Writes a chunk through the application's writeBytes and then adds the same bytes to the
 * session's SHA-256 digest. The session is looked up by the long id, while the chunk is written
 * under the boxed int id. An unknown session throws IllegalStateException before anything is
 * written, and the digest is never completed here; the method returns null.
 */
package app.transfer;

import app.core.SessionHolder;

import com.zalmenex.app.ZalmeNexApplication;

import java.util.concurrent.ConcurrentHashMap;

public final class Sha256FinishTask implements kotlin.jvm.functions.Function0 {
    public final SessionHolder session;
    public final long sessionId;
    public final Integer sessionIdBox;
    public final byte[] data;

    public Sha256FinishTask(SessionHolder sessionHolder, long sessionId, Integer sessionIdBox, byte[] data) {
        this.session = sessionHolder;
        this.sessionId = sessionId;
        this.sessionIdBox = sessionIdBox;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DigestSession digestSession = (DigestSession) ((ConcurrentHashMap) this.session.sessions).get(Long.valueOf(this.sessionId));
        if (digestSession == null) {
            throw new IllegalStateException("Unknown SHA-256 session");
        }
        ((ZalmeNexApplication) this.session.application).writeBytes(this.sessionIdBox.intValue(), this.data);
        // The digest is updated only after writeBytes returns, so a write that throws leaves these
        // bytes out of the hash.
        digestSession.digest.update(this.data);
        return null;
    }
}
