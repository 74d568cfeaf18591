/*
 * Immutable record of one session: its id, the first session's id, an index, an event time in
 * microseconds, a data collection status, an installation id and an authentication token. equals
 * compares all seven fields, hashCode combines them, and toString prints them in a fixed labelled
 * form. All three use the fields in the same order.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final long eventTimestampUs;
    public final String sessionId;
    public final String firstSessionId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;
    public final DataCollectionStatus dataCollectionStatus;
    public final int sessionIndex;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // Only the two session ids are checked for null; the other reference fields are not
        // checked.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId's hash times 31, then passes the running value with
        // firstSessionId, sessionIndex, eventTimestampUs, the status hash and the installation id
        // through helper calls, each given 31, and adds the token's hash last.
        return this.firebaseAuthenticationToken.hashCode() + HashUtils.a(this.firebaseInstallationId, (this.dataCollectionStatus.hashCode() + StringConcat.b(this.eventTimestampUs, LogUtil.hashCombine(this.sessionIndex, HashUtils.a(this.firstSessionId, this.sessionId.hashCode() * 31, 31), 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", eventTimestampUs=");
        sb.append(this.eventTimestampUs);
        sb.append(", dataCollectionStatus=");
        sb.append(this.dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        // The token and the closing parenthesis go to HashUtils.e, and its result is returned.
        return HashUtils.e(sb, this.firebaseAuthenticationToken, ')');
    }

    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut before any field is compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;
        // Intrinsics.areEqual treats two nulls as equal, so the reference fields compare without
        // throwing.
        if (!Intrinsics.areEqual(this.sessionId, sessionInfo.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) {
            return false;
        }
        // Primitive fields are compared directly with !=.
        if (this.sessionIndex != sessionInfo.sessionIndex) {
            return false;
        }
        if (this.eventTimestampUs != sessionInfo.eventTimestampUs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken)) {
            return false;
        }
        return true;
    }
}
