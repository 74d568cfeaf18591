/*
 * Opens the achievement screen when an item in an AchievementAdapter is clicked. onItemClick
 * builds an Intent for AchievementActivity from the stored activity, launches it through the
 * stored fragment with startFragmentActivity, and then logs a click event. startFragmentActivity
 * logs the call, ignores a null intent, and passes the intent to BrandSafetyUtils.detectAdClick
 * before calling Fragment.startActivity.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AchievementAdapter;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.model.Achievement;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementClickListener implements AchievementAdapter.OnItemClickListener {
    public final /* synthetic */ FragmentActivity activity;
    public final /* synthetic */ MyWorksFragment fragment;

    @Override // com.ixvonix.lib.AchievementAdapter.OnItemClickListener
    public final void onItemClick(@NotNull Achievement achievement) {
        MyWorksFragment myWorksFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intent intent = new Intent(fragmentActivity, AchievementActivity.class);
        intent.putExtra("key_achievement_type", (Serializable)null);
        startFragmentActivity(myWorksFragment, intent);
        EventLogger.logEvent("MyWorks_Honor_onClick");
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns early, so neither detectAdClick nor startActivity sees it.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    public AchievementClickListener(FragmentActivity fragmentActivity, MyWorksFragment myWorksFragment) {
        this.fragment = myWorksFragment;
        this.activity = fragmentActivity;
    }

}
