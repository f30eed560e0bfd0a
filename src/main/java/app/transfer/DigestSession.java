/*
 * Pairs a MessageDigest with a backend string as a value object, with equality, hashing and text
 * all built from both fields.
 */
package app.transfer;

import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

public final class DigestSession {
    public final MessageDigest digest;
    public final String backend;

    public DigestSession(MessageDigest messageDigest, String str) {
        this.digest = messageDigest;
        this.backend = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigestSession)) {
            return false;
        }
        DigestSession o = (DigestSession) obj;
        // Two sessions are equal only when both fields match through Intrinsics.areEqual; an identical
        // reference returns early.
        if (!Intrinsics.areEqual(this.digest, o.digest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backend, o.backend)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the backend hash plus 31 times the digest hash, so both fields must be
        // non-null.
        return this.backend.hashCode() + (this.digest.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Session(digest=" + this.digest + ", backend=" + this.backend + ")";
    }
}
