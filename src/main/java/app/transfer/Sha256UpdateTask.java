/*
 * Feeds one chunk of bytes into a running SHA-256 digest, found by id in the session holder's
 * concurrent map. An unknown id throws IllegalStateException rather than creating a session, so
 * the session must be registered before any update task runs. Chunks are hashed in the order these
 * tasks run.
 */
package app.transfer;

import app.core.SessionHolder;

import java.util.concurrent.ConcurrentHashMap;

public final class Sha256UpdateTask implements kotlin.jvm.functions.Function0 {
    public final SessionHolder session;
    public final long sessionId;
    public final byte[] data;

    public Sha256UpdateTask(SessionHolder sessionHolder, long sessionId, byte[] data) {
        this.session = sessionHolder;
        this.sessionId = sessionId;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DigestSession digestSession = (DigestSession) ((ConcurrentHashMap) this.session.sessions).get(Long.valueOf(this.sessionId));
        if (digestSession == null) {
            throw new IllegalStateException("Unknown SHA-256 session");
        }
        digestSession.digest.update(this.data);
        return null;
    }
}
