/*
 * Static one-line pass-throughs: each forwards its arguments unchanged to one platform call on a
 * View, JobInfo.Builder or RemoteAction and adds no checks.
 */
package com.ixvonix.lib;

import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.view.View;

public final class ApiCompatHelper {
    public static View findRequiredView(int id, View root) {
        // requireViewById throws instead of returning null when root holds no view with this id.
        return root.requireViewById(id);
    }

    public static void setSpotShadowColor(int color, View target) {
        target.setOutlineSpotShadowColor(color);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static boolean shouldShowActionIcon(RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }
}
