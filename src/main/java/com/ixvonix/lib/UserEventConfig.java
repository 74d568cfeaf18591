/*
 * Immutable value that holds two event URLs and two on/off switches, with value equality. equals
 * compares all four fields. hashCode combines the same four, so equal configs always hash the
 * same. toString prints all four fields by name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UserEventConfig {

    public final boolean eventReportingEnabled;
    public final boolean userTrackingEnabled;

    @NotNull
    public final String appForegroundUrl;

    @NotNull
    public final String appBackgroundUrl;

    /**
     * The two URLs come first here, while toString lists the two switches first, so check the
     * argument order when calling.
     */
    public UserEventConfig(@NotNull String appForegroundUrl, @NotNull String appBackgroundUrl, boolean eventReportingEnabled, boolean userTrackingEnabled) {
        this.eventReportingEnabled = eventReportingEnabled;
        this.userTrackingEnabled = userTrackingEnabled;
        this.appForegroundUrl = appForegroundUrl;
        this.appBackgroundUrl = appBackgroundUrl;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserEventConfig)) {
            return false;
        }
        UserEventConfig userEventConfig = (UserEventConfig) object;
        if (this.eventReportingEnabled != userEventConfig.eventReportingEnabled) {
            return false;
        }
        if (this.userTrackingEnabled != userEventConfig.userTrackingEnabled) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so a null URL returns a result instead of
        // throwing inside equals.
        if (!Intrinsics.areEqual(this.appForegroundUrl, userEventConfig.appForegroundUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appBackgroundUrl, userEventConfig.appBackgroundUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = this.eventReportingEnabled ? 1 : 0;
        int i3 = i2 * 31;
        int i = this.userTrackingEnabled ? 1 : 0;
        // Example: with reporting on and tracking off, the result is ((1*31 + 0)*31 + fgHash)*31 +
        // bgHash, which is (961 + fgHash)*31 + bgHash.
        return this.appBackgroundUrl.hashCode() + ((i3 + i) * 31 + this.appForegroundUrl.hashCode()) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        // Gives output such as UserEventConfig(eventReportingEnabled=true,
        // userTrackingEnabled=false, appForegroundUrl=a, appBackgroundUrl=b).
        StringBuilder builder = new StringBuilder("UserEventConfig(eventReportingEnabled=");
        builder.append(this.eventReportingEnabled);
        builder.append(", userTrackingEnabled=");
        builder.append(this.userTrackingEnabled);
        builder.append(", appForegroundUrl=");
        builder.append(this.appForegroundUrl);
        builder.append(", appBackgroundUrl=");
        builder.append(this.appBackgroundUrl);
        builder.append(')');
        return builder.toString();
    }
}
