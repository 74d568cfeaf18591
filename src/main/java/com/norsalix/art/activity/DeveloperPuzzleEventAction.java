/*
 * Handles the result of a debug request to open a puzzle event. Ordinal 1 shows the result message
 * as a toast. Ordinal 0 builds a puzzle event intent through the screen's intent factory and
 * starts it. The event item is built from the stored key with zero and null fields, and "test" is
 * the source. Other statuses leave the screen unchanged.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.model.EventItem;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeveloperPuzzleEventAction extends Lambda implements Function1 {
    public final DeveloperActivity activity;
    public final String eventKey;

    public DeveloperPuzzleEventAction(DeveloperActivity debugActivity, String eventKey) {
        super(1);
        this.activity = debugActivity;
        this.eventKey = eventKey;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        switch (resource.status.ordinal()) {
            case 1:
                String message = resource.message;
                // Null messages are swapped for the empty string before the toast is built.
                ToastHelper.Companion.makeText(this.activity, message == null ? "" : message, 1).show();
                break;
            case 0:
                DeveloperActivity developerActivity = this.activity;
                // Here the event item is built with the seven-argument constructor: key, zero,
                // then five nulls.
                Intent intent = PuzzleEventActivity.IntentFactory.createIntent(developerActivity, new EventItem(this.eventKey, 0, null, null, null, null, null), "test");
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(developerActivity, intent);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs, skips a null intent, checks it for ad clicks, then calls startActivity on the context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
