/*
 * Routes a view click to one of two actions, chosen by the integer mode fixed at construction.
 * Mode 0 launches a SecondaryRewardCoroutine on the main dispatcher in GlobalScope. Every other
 * mode opens SettingsActivity for a result through the static helper and then logs a named event.
 * The stored activity serves both as the coroutine's argument and as the context for the intent.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class MyWorksClickListener implements View.OnClickListener {
    /**
     * Read on each click; 0 selects the coroutine branch and any other value selects the settings
     * branch.
     */
    public final int mode;
    public final FragmentActivity parentActivity;

    public MyWorksClickListener(FragmentActivity fragmentActivity, int i) {
        this.mode = i;
        this.parentActivity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For example, a listener built with mode 2 falls to default and behaves exactly like mode
        // 1.
        switch (this.mode) {
            case 0:
                FragmentActivity fragmentActivity = this.parentActivity;
                String str = ConstellationsFragment.TAG;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                // GlobalScope is not tied to the activity's lifecycle, so the coroutine is not
                // cancelled when the activity finishes.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new com.norsalix.art.activity.fragment.SecondaryRewardCoroutine(fragmentActivity));
                return;
            default:
                FragmentActivity fragmentActivity2 = this.parentActivity;
                String str2 = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(fragmentActivity2, "$parentActivity");
                int i = SettingsActivity.INITIAL_STATE;
                // Request code 113 is what the activity's onActivityResult receives when
                // SettingsActivity returns.
                safedkStartActivityForResult(fragmentActivity2, new Intent(fragmentActivity2, SettingsActivity.class), 113);
                // Logged right after the start call returns, not when settings closes; if the
                // intent were null the event would still be logged.
                EventLogger.logEvent("Tab_MyWorks_Settings_onClick");
                return;
        }
    }

    // Reports the intent to SafeDK before starting the activity; a null intent is ignored
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
