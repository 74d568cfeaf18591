/*
 * Immutable value object grouping a notification's meta, alerting, header, content style, actions
 * and progress, with value-based toString, equals and hashCode. Two further slots, bubblize and
 * stackable, have no fields and appear as null in all three methods. actions is always null from
 * the only constructor, so equality and hashing depend on the five parts passed in. equals and
 * hashCode cover the same eight slots in the same order, which keeps equal objects hashing alike.
 */
package com.ixvonix.lib;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RawNotification {
    @NotNull
    public final NotificationMeta meta;
    @NotNull
    public final NotificationAlerting alerting;
    @NotNull
    public final Header header;
    @NotNull
    public final NotificationStyle content;
    @Nullable
    public final ArrayList<NotificationCompat.Action> actions;
    @NotNull
    public final NotificationProgress progress;

    public RawNotification(@NotNull NotificationMeta meta, @NotNull NotificationAlerting alerting, @NotNull Header header, @NotNull NotificationStyle content, @NotNull NotificationProgress progress) {
        // Each check throws on a null argument, with the parameter's name in the message, before
        // any field is assigned.
        Intrinsics.checkParameterIsNotNull(meta, "meta");
        Intrinsics.checkParameterIsNotNull(alerting, "alerting");
        Intrinsics.checkParameterIsNotNull(header, "header");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(progress, "progress");
        this.meta = meta;
        this.alerting = alerting;
        this.header = header;
        this.content = content;
        this.actions = null;
        this.progress = progress;
    }

    @Override
    @NotNull
    public final java.lang.String toString() {
        // Produces text like RawNotification(meta=..., alerting=..., header=..., content=...,
        // bubblize=null, stackable=null, actions=null, progress=...), using each part's own
        // toString.
        StringBuilder builder = new StringBuilder();
        builder.append("RawNotification(meta=");
        builder.append(this.meta);
        builder.append(", alerting=");
        builder.append(this.alerting);
        builder.append(", header=");
        builder.append(this.header);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", bubblize=");
        builder.append((Object) null);
        builder.append(", stackable=");
        builder.append((Object) null);
        builder.append(", actions=");
        builder.append(this.actions);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The same reference returns true at once without comparing any fields.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false.
            boolean bool = other instanceof RawNotification;
            if (bool) {
                RawNotification rawNotification = (RawNotification) other;
                bool = Intrinsics.areEqual(this.meta, rawNotification.meta);
                // areEqual treats two nulls as equal, so both areEqual(null, null) checks always
                // pass and only the real fields decide the result.
                if (bool && Intrinsics.areEqual(this.alerting, rawNotification.alerting) && Intrinsics.areEqual(this.header, rawNotification.header) && Intrinsics.areEqual(this.content, rawNotification.content) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(this.actions, rawNotification.actions) && Intrinsics.areEqual(this.progress, rawNotification.progress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        NotificationMeta meta = this.meta;
        // progressHash starts at 0, so a null progress adds nothing at the end.
        int progressHash = 0;
        int metaHash;
        if (meta != null) {
            metaHash = meta.hashCode();
        } else {
            metaHash = 0;
        }
        // Each slot is added and then multiplied by 31. Unrolled, meta is weighted 31^7, alerting
        // 31^6, header 31^5, content 31^4, actions 31 and progress 1. For example, if only
        // progress is non-null and hashes to 5, the result is 5.
        metaHash *= 31;
        NotificationAlerting alerting = this.alerting;
        int alertingHash;
        if (alerting != null) {
            alertingHash = alerting.hashCode();
        } else {
            alertingHash = 0;
        }
        // The multiplications wrap silently on int overflow, so the final hash can be negative.
        int partial = (metaHash + alertingHash) * 31;
        Header header = this.header;
        int hash;
        if (header != null) {
            hash = header.hashCode();
        } else {
            hash = 0;
        }
        hash = (partial + hash) * 31;
        NotificationStyle content = this.content;
        int part;
        if (content != null) {
            part = content.hashCode();
        } else {
            part = 0;
        }
        // the two absent fields (bubblize, stackable) contribute 0
        hash = ((hash + part) * 31 + 0) * 31 + 0;
        part = hash * 31;
        ArrayList<NotificationCompat.Action> actions = this.actions;
        int actionsHash;
        if (actions != null) {
            actionsHash = actions.hashCode();
        } else {
            actionsHash = 0;
        }
        hash = (part + actionsHash) * 31;
        NotificationProgress progress = this.progress;
        if (progress != null) {
            progressHash = progress.hashCode();
        }
        return hash + progressHash;
    }
}
