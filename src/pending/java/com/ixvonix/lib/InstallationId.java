/*
 * Immutable value pairing a Firebase installation id with its auth token, either of which may be
 * null. Equality and hashing compare both fields null-safely, so instances holding the same pair
 * work interchangeably as map keys.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InstallationId {

    @Nullable
    public final String fid;

    @Nullable
    public final String authToken;

    public InstallationId(@Nullable String fid, @Nullable String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = StringBuilderHelper.create("FirebaseInstallationId(fid=");
        sb.append(this.fid);
        sb.append(", authToken=");
        // The token is appended and the text closed with ')', giving for example
        // FirebaseInstallationId(fid=abc, authToken=null).
        return HashUtils.appendAndClose(sb, this.authToken, ')');
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallationId)) {
            return false;
        }
        InstallationId installationId = (InstallationId) obj;
        return Intrinsics.areEqual(this.fid, installationId.fid) && Intrinsics.areEqual(this.authToken, installationId.authToken);
    }

    public final int hashCode() {
        String str = this.fid;
        // Standard 31-multiplier combine in which a null field counts as 0, so (null, null) hashes
        // to 0.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.authToken;
        return hash + (str2 != null ? str2.hashCode() : 0);
    }
}
