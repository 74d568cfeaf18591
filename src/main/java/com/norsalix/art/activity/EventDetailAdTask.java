/*
 * Opens the event detail screen only after an interstitial shown through AdLoader.show completes,
 * instead of navigating straight away. ModuleThemeActivity creates it with itself, the module key
 * and the tapped brief, and onComplete rebuilds the same intent that the no-ad path builds.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class EventDetailAdTask extends NativeAdManager.AdEventListener {
    public final ModuleThemeActivity activity;
    public final String key;
    public final PaintingTaskBrief brief;

    public EventDetailAdTask(ModuleThemeActivity activity, String key, PaintingTaskBrief brief) {
        super();
        this.activity = activity;
        this.key = key;
        this.brief = brief;
    }

    /**
     * Runs as the AdEventListener completion callback; the stored key may be the literal "Null"
     * fallback set by the caller.
     */
    @Override
    public final void onComplete() {
        Intent intent = ModuleEventDetailActivity.IntentFactory.createIntent(activity, brief, key);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently; otherwise it goes through
        // BrandSafetyUtils.detectAdClick before startActivity.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
