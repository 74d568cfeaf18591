/*
 * Handles the result of a debug request to open a badge event. An error-type result shows its
 * message as a toast. A success-type result marks the event as being debugged and opens the badge
 * event screen for the key given at construction. The static helper starts the built intent
 * through a logging and ad-click-check wrapper.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.BadgeEventActivity.Companion;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeveloperBadgeEventAction extends Lambda implements Function1 {
    public final String eventKey;
    public final DeveloperActivity activity;

    public DeveloperBadgeEventAction(DeveloperActivity debugActivity, String eventKey) {
        super(1);
        this.eventKey = eventKey;
        this.activity = debugActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // Ordinal 1 shows the message and ordinal 0 opens the event. Any other status falls
        // through, so nothing happens beyond returning Unit.
        switch (resource.status.ordinal()) {
            case 1:
                String message = resource.message;
                // A null message becomes the empty string, so the toast always gets non-null text.
                ToastHelper.Companion.makeText(this.activity, message == null ? "" : message, 1).show();
                break;
            case 0:
                // The lookup can return null for an unknown key. In that case the debugging flag
                // is skipped, but the screen is still opened.
                BadgeEventInfo event = BadgeEventInfo.Companion.getEvent(this.eventKey);
                if (event != null) {
                    event.setDebugging(true);
                }
                DeveloperActivity developerActivity = this.activity;
                String str = this.eventKey;
                // The event item carries only the key, with zero and nulls for the rest. "test" is
                // passed as the launch source.
                Intent intent = Companion.createIntent(developerActivity, new EventItem(str, 0, null, null, null, null, null, 126, null), "test");
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(developerActivity, intent);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the call, drops a null intent, runs the ad-click check, then starts the activity from
     * the given context.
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
