/*
 * Static forwarders for Notification.Builder.setForegroundServiceBehavior and
 * RenderNode.setRenderEffect, keeping calls to these newer platform APIs in one class.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;

public final class ApiCompatHelper2 {

    public static void setForegroundServiceBehavior(Notification.Builder builder, int foregroundServiceBehavior) {
        builder.setForegroundServiceBehavior(foregroundServiceBehavior);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
