/*
 * Holds an app session's identifying details as immutable fields, with equals, hashCode and
 * toString built from all six. The constructor takes four of the values and fixes the other two
 * itself: the session SDK version string and the production log environment. Two instances built
 * from equal arguments therefore compare equal and hash alike.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationInfo {
    @NotNull
    public final String appId;

    @NotNull
    public final String deviceModel;

    @NotNull
    public final String sessionSdkVersion;

    @NotNull
    public final String osVersion;

    @NotNull
    public final ma2 logEnvironment;

    @NotNull
    public final n7 androidAppInfo;

    public ApplicationInfo(@NotNull String appId, @NotNull String deviceModel, @NotNull String osVersion, @NotNull n7 androidAppInfo) {
        this.appId = appId;
        this.deviceModel = deviceModel;
        // This is a constant, not a parameter, so every instance carries this same version string.
        this.sessionSdkVersion = "2.0.5";
        this.osVersion = osVersion;
        // Every instance gets the production environment, and no constructor argument can change
        // it.
        this.logEnvironment = ma2.LOG_ENVIRONMENT_PROD;
        this.androidAppInfo = androidAppInfo;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running hash by 31 before adding
        // each next field, so the field order affects the result.
        return this.androidAppInfo.hashCode() + ((this.logEnvironment.hashCode() + HashUtils.accumulate(this.osVersion, HashUtils.accumulate(this.sessionSdkVersion, HashUtils.accumulate(this.deviceModel, this.appId.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder builder = FileUtils.newStringBuilder("ApplicationInfo(appId=");
        builder.append(this.appId);
        builder.append(", deviceModel=");
        builder.append(this.deviceModel);
        builder.append(", sessionSdkVersion=");
        builder.append(this.sessionSdkVersion);
        builder.append(", osVersion=");
        builder.append(this.osVersion);
        builder.append(", logEnvironment=");
        builder.append(this.logEnvironment);
        builder.append(", androidAppInfo=");
        builder.append(this.androidAppInfo);
        builder.append(')');
        return builder.toString();
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) obj;
        // logEnvironment is compared with != rather than kz1.a, so this field must be the
        // identical object for equality. The other five fields go through kz1.a.
        if (!kz1.a(this.appId, applicationInfo.appId) || !kz1.a(this.deviceModel, applicationInfo.deviceModel) || !kz1.a(this.sessionSdkVersion, applicationInfo.sessionSdkVersion) || !kz1.a(this.osVersion, applicationInfo.osVersion) || this.logEnvironment != applicationInfo.logEnvironment || !kz1.a(this.androidAppInfo, applicationInfo.androidAppInfo)) {
            return false;
        }
        return true;
    }
}
