/*
 * Static wrappers that each forward straight to one Android platform call: reading an integer from
 * a MediaFormat, setting a View's transition visibility, allowing system-generated contextual
 * actions on a Notification.Builder, and showing a Magnifier at given coordinates.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.media.MediaFormat;
import android.view.View;
import android.widget.Magnifier;

public final class PlatformApi {
    /**
     * Passes 0 as MediaFormat.getInteger's default, so a missing key yields 0 instead of throwing.
     */
    public static int getFormatInt(MediaFormat mediaFormat, String str) {
        return mediaFormat.getInteger(str, 0);
    }

    public static void applyTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void setContextualActionsAllowed(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    public static void showMagnifier(Magnifier magnifier, float sourceCenterX, float sourceCenterY, float magnifierCenterX, float magnifierCenterY) {
        magnifier.show(sourceCenterX, sourceCenterY, magnifierCenterX, magnifierCenterY);
    }
}
