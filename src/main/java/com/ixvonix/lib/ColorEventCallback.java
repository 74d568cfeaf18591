/*
 * Ad callback that opens a theme's detail screen after an ad, but only if a result callback
 * arrived first. onAdResult marks the ad as shown and records the task id for the theme.
 * onAdClosed then records the placement as shown and opens the detail view, and does nothing if no
 * result was ever reported.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleEventColorNextActivity;

import org.jetbrains.annotations.Nullable;

public final class ColorEventCallback extends NativeAdManager.Callback2 {
    public final ModuleEventColorNextActivity activity;
    public boolean shown;
    public final String themeName;

    public ColorEventCallback(ModuleEventColorNextActivity moduleEventColorNextActivity, String str) {
        this.activity = moduleEventColorNextActivity;
        this.themeName = str;
    }

    @Override
    public final void onAdClosed() {
        if (this.shown) {
            AdConfig2.recordAdShown(ModuleEventColorNextActivity.getAdPlacement());
            this.activity.gotoDetail(this.themeName);
        }
    }

    @Override
    public final void onAdResult(int errCode, @Nullable String message) {
        this.shown = true;
        ModuleEventColorNextActivity.rememberShownTaskId(this.activity, this.themeName);
    }
}
