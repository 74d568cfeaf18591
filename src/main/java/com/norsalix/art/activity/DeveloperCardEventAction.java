/*
 * Handles the result of a debug request to open a card event. The status ordinal picks between
 * showing the error message as a toast and launching the card event screen. The screen gets an
 * event item built from the stored key, with "test" as the source. Unlike the badge variant, no
 * event state is changed before launching. Other statuses do nothing.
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

public final class DeveloperCardEventAction extends Lambda implements Function1 {
    public final DeveloperActivity activity;
    public final String eventKey;

    public DeveloperCardEventAction(DeveloperActivity debugActivity, String eventKey) {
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
                // A missing message is shown as an empty toast rather than passing null.
                ToastHelper.Companion.makeText(this.activity, message == null ? "" : message, 1).show();
                break;
            case 0:
                DeveloperActivity developerActivity = this.activity;
                String str = this.eventKey;
                // The intent is built and started in one step. The helper below ignores it if it
                // is null.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(developerActivity, CardEventActivity.createIntent(developerActivity, new EventItem(str, 0, null, null, null, null, null, 126, null), "test"));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the call, returns early on a null intent, passes the intent to the ad-click check, then
     * starts it.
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
