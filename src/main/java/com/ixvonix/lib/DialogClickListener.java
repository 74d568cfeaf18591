/*
 * Click handler shared by two buttons of the painting task list fragment, with mode choosing the
 * action. Mode 0 closes the achievement return-day banner. It hides its container, stores today's
 * date under a preference key and hides the playing-time guide. Any other mode opens the store
 * screen for a result, with request code 101, and logs a store click event. The static wrapper
 * logs the call and hands the intent to BrandSafetyUtils.detectAdClick before starting the
 * activity. A null intent starts nothing.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.view.AchievementReturnDayView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PaintingTaskListContainerFragment fragment;
    public final FragmentActivity activity;

    /**
     * i becomes mode. 0 selects the close action, and every other value selects the store action.
     */
    public DialogClickListener(PaintingTaskListContainerFragment fragment, FragmentActivity parentActivity, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.activity = parentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PaintingTaskListContainerFragment fragment = this.fragment;
                FragmentActivity fragmentActivity = this.activity;
                String tag = PaintingTaskListContainerFragment.TAG;
                // Both captured references must be non-null, or the intrinsic throws before any
                // view or preference is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                View view2 = fragment.achievementReturnDayContainer;
                if (view2 != null) {
                    // 8 is View.GONE, so the banner also gives up its layout space rather than
                    // leaving a gap.
                    view2.setVisibility(8);
                }
                AchievementReturnDayView.Companion companion = AchievementReturnDayView.Companion;
                // Formats the device's current date in the default time zone as zero-padded
                // year-month-day, so the stored value names a calendar day, not an instant.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(Date())");
                PreferenceUtils.putString(fragmentActivity, "pref_achievement_return_day_close_day", today);
                fragment.hidePlayingTimeGuide();
                return;
            default:
                PaintingTaskListContainerFragment fragment2 = this.fragment;
                FragmentActivity fragmentActivity2 = this.activity;
                String tag2 = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(fragmentActivity2, "$parentActivity");
                boolean christmasPromotion = BaseBillingActivity.CHRISTMAS_PROMOTION;
                // 101 is the request code that the store activity's result comes back with to this
                // fragment.
                safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(fragment2,
                        BaseBillingActivity.PriceHelper.createStoreIntent(fragmentActivity2, false), 101);
                EventLogger.logEvent("library_store_onClick");
                return;
        }
    }

    /**
     * Routes startActivityForResult through a logging step and a detectAdClick check. The intent
     * reaches the fragment unchanged unless it is null.
     */
    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns silently: no activity starts and no exception is raised.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, i);
    }
}
