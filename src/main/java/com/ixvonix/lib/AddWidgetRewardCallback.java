/*
 * Handles a choice made in the reward dialog on the add-widget screen. It grants the chosen number
 * of hints through a HintRewardViewModel tied to the activity, writes false to the stored flag for
 * the add-widget hint reward, and hides that reward in the screen's own view model.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.fragment.RewardDialogFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AddWidgetRewardCallback implements RewardDialogFragment.RewardClickListener {
    public final AddWidgetActivity activity;

    public AddWidgetRewardCallback(AddWidgetActivity addWidgetActivity) {
        this.activity = addWidgetActivity;
    }

    @Override // com.norsalix.art.activity.fragment.RewardDialogFragment.RewardClickListener
    public final void onRewardClicked(int i, @NotNull String str) {
        AddWidgetActivity owner = this.activity;
        Application application = this.activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        // ViewModelProvider keyed to the activity gives back the same HintRewardViewModel on later
        // clicks. The factory builds it from the Application only the first time.
        new ViewModelProvider(owner, new ViewModelFactory7(application)).get(HintRewardViewModel.class).grantHints(i);
        AddWidgetViewModel viewModel = this.activity.getViewModel();
        AddWidgetActivity prefsActivity = this.activity;
        Intrinsics.checkNotNullParameter(prefsActivity, "activity");
        // The preference is written before the LiveData check, so if hintRewardVisible is unset,
        // only the stored flag changes.
        PreferenceUtils.putBoolean(prefsActivity, "prefAddWidgetHintReward", false);
        MutableLiveData<Boolean> mutableLiveData = viewModel.hintRewardVisible;
        if (mutableLiveData != null) {
            mutableLiveData.setValue(Boolean.FALSE);
        }
    }
}
