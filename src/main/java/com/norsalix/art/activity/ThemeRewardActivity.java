/*
 * An activity that binds the views of two reward slots and attaches a CloseClickListener to
 * tv_button. When an extra_theme_id is present, it creates hint, ad-ticket and theme reward view
 * models and observes the theme data with a TaskObserver that receives both reward models.
 * bindReward fills one slot from a ThemeReward: the image and title depend on the reward type, and
 * the count always goes into a text view. Each creation logs a Theme_GiftDialog_show event with
 * the theme id.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.TaskObserver;
import com.ixvonix.lib.ThemeRewardViewModel;
import com.ixvonix.lib.ThemeRewardViewModelFactory;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.ViewModelFactory7;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ThemeReward;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeRewardActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * These eight view fields are assigned in onCreate after setContentView and are unset before
     * then. bindReward receives its views as parameters and does not read these fields.
     */
    public AppCompatImageView rewardImageView1;
    public AppCompatImageView rewardImageView2;
    public AppCompatTextView rewardCountText1;
    public AppCompatTextView rewardCountText2;
    public AppCompatImageView rewardItemImageView1;
    public AppCompatImageView rewardItemImageView2;
    public AppCompatTextView rewardDescriptionText1;
    public AppCompatTextView rewardDescriptionText2;

    /**
     * The first image view receives the reward picture. The second image view receives the card
     * event icon, for type 2 only. The first text view gets the title and the second gets the
     * count.
     */
    public final void bindReward(ThemeReward themeReward, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, CardEventInfo cardEventInfo) {
        // A visibility of 0 is View.VISIBLE. The main image and both texts are always shown, while
        // the second image is made visible only for type 2.
        appCompatImageView.setVisibility(0);
        appCompatTextView.setVisibility(0);
        appCompatTextView2.setVisibility(0);
        // Type 0 uses the hint artwork and text. Type 1 uses the ad-ticket artwork and the
        // remove-ads text. Type 2 uses the light image and unlock text, plus the card event's top
        // gather icon. Any other type leaves the image and title unchanged but still sets the
        // count.
        int rewardType = themeReward.getRewardType();
        if (rewardType != 0) {
            if (rewardType != 1) {
                if (rewardType == 2) {
                    appCompatImageView.setImageResource(R.drawable.img_reward_light);
                    appCompatImageView2.setVisibility(0);
                    String topGatherPropsIcon = cardEventInfo != null ? cardEventInfo.getTopGatherPropsIcon() : null;
                    // When cardEventInfo is null or has no icon, the second image stays visible
                    // with whatever it already showed.
                    if (topGatherPropsIcon != null) {
                        ImageLoader.load(appCompatImageView2, topGatherPropsIcon, null);
                    }
                    appCompatTextView.setText(getString(R.string.unlock_card_event));
                }
            } else {
                appCompatImageView.setImageResource(R.drawable.img_badge_quest_reward_ad_ticket);
                appCompatTextView.setText(getString(R.string.reward_remove_ads));
            }
        } else {
            appCompatImageView.setImageResource(R.drawable.img_badge_quest_reward_hint);
            appCompatTextView.setText(getString(R.string.badge_quest_reward_hint));
        }
        // The count is formatted through add_n. For example, a reward count of 3 is boxed as
        // Integer 3 to fill the format argument.
        appCompatTextView2.setText(getString(R.string.add_n, new Object[]{Integer.valueOf(themeReward.getRewardCount())}));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is first reported to DetectTouchUtils under the tag "bolts"; the result of
        // normal dispatch is then returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the lookups. Each not-null check throws if its id is
        // absent from activity_theme_reward.
        setContentView(R.layout.activity_theme_reward);
        View findViewById = findViewById(R.id.iv_reward_1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_reward_1)");
        this.rewardImageView1 = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_reward_2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_reward_2)");
        this.rewardImageView2 = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(R.id.iv_reward_item_1);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_reward_item_1)");
        this.rewardItemImageView1 = (AppCompatImageView) findViewById3;
        View findViewById4 = findViewById(R.id.iv_reward_item_2);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.iv_reward_item_2)");
        this.rewardItemImageView2 = (AppCompatImageView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_reward_count_1);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_reward_count_1)");
        this.rewardCountText1 = (AppCompatTextView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_reward_count_2);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.tv_reward_count_2)");
        this.rewardCountText2 = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.tv_description_1);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tv_description_1)");
        this.rewardDescriptionText1 = (AppCompatTextView) findViewById7;
        View findViewById8 = findViewById(R.id.tv_description_2);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.tv_description_2)");
        this.rewardDescriptionText2 = (AppCompatTextView) findViewById8;
        View findViewById9 = findViewById(R.id.tv_button);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.tv_button)");
        ((AppCompatTextView) findViewById9).setOnClickListener(new CloseClickListener(this, 13));
        String stringExtra = getIntent().getStringExtra("extra_theme_id");
        // Without a theme id, no view models are created and nothing is observed; the show event
        // below is still logged.
        if (stringExtra != null) {
            Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // ViewModelProvider, scoped to this activity, returns the same view model instance
            // across configuration changes. Each model has its own factory, built from the
            // Application.
            HintRewardViewModel hintRewardViewModel = (HintRewardViewModel) new ViewModelProvider(this, new ViewModelFactory7(application)).get(HintRewardViewModel.class);
            Application application2 = getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "application");
            AdTicketViewModel adTicketViewModel = (AdTicketViewModel) new ViewModelProvider(this, new AdTicketViewModelFactory(application2)).get(AdTicketViewModel.class);
            Application application3 = getApplication();
            Intrinsics.checkNotNullExpressionValue(application3, "application");
            // The theme factory also receives the theme id. themeLiveData is observed with this
            // activity as lifecycle owner, so delivery stops when the activity is destroyed.
            // TaskObserver gets the value 0, this activity and both reward view models.
            new ViewModelProvider(this, new ThemeRewardViewModelFactory(application3, stringExtra)).get(ThemeRewardViewModel.class).themeLiveData.observe(this, new TaskObserver(0, this, hintRewardViewModel, adTicketViewModel));
        }
        Bundle bundle2 = new Bundle();
        String stringExtra2 = getIntent().getStringExtra("extra_theme_id");
        // The bundle falls back to an empty string, so the event is still logged when no theme id
        // was passed.
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        bundle2.putString("themeKey", stringExtra2);
        // Logged on every onCreate, including recreation after a configuration change.
        EventLogger.logEvent(bundle2, "Theme_GiftDialog_show");
    }
}
