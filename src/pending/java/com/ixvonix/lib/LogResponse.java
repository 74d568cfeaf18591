/*
 * Immutable value object wrapping a single wait time in milliseconds, with equality, hashing and
 * text form based on it.
 */
package com.ixvonix.lib;

public final class LogResponse extends AbstractLogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Any AbstractLogResponse is accepted and only getNextRequestWaitMillis is compared, so
        // the other object need not be a LogResponse.
        if (!(obj instanceof AbstractLogResponse)) {
            return false;
        }
        AbstractLogResponse other = (AbstractLogResponse) obj;
        if (this.nextRequestWaitMillis != other.getNextRequestWaitMillis()) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // XORs the long's high and low halves into an int, then XORs 1000003; a wait of 1 gives 1
        // ^ 1000003 = 1000002.
        long j = this.nextRequestWaitMillis;
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringAppender.appendAndBuild(StringBuilderHelper.newBuilder("LogResponse{nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
    }
}
