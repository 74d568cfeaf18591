/*
 * Shows the reward screen after a daily quest or a chest. onCreate picks one of three layouts from
 * the network state and the launch extras, fills in the progress and reward texts, creates the
 * ViewModels, builds a three-stage intro animation and starts loading an ad. The reward type,
 * diamonds or hints, comes from BooleanConstants.iabDiamond through getRewardType. It decides the
 * images, the texts, the multiplier and which ViewModel is credited. finishWithResult credits the
 * reward only while rewardGiven is false and returns the amount in the result Intent. onStart and
 * onStop start and cancel the shared animatorSet, while onResume, onPause and onDestroy keep the
 * ad controller in step with the lifecycle.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.ValueUpdateListener;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.RewardAnimatorListener;
import com.ixvonix.lib.StringConcat;
import com.ixvonix.lib.ScaleUpdateListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.StateObserver2;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.UiTaskRunnable;
import com.ixvonix.lib.AnimatorUpdateDispatcher;
import com.ixvonix.lib.ViewModelFactory7;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondRewardFinishActivity extends BaseActivity {
    public static final int DEFAULT_COUNT = 0;

    private static final int PROGRESS_3 = 3;
    private static final int PROGRESS_5 = 5;
    private static final int PROGRESS_7 = 7;
    private static final int PROGRESS_10 = 10;
    /**
     * Return values of getRewardType; the switch statements below match on their literal values 0
     * and 1.
     */
    private static final int REWARD_DIAMOND = 0x0;
    private static final int REWARD_HINT = 0x1;

    public int level;
    /**
     * Completed-quest count from KEY_FINISH_COUNT; a positive value selects the daily-quest
     * variant, zero or less the painting-box variant.
     */
    public int finishCount;
    @Nullable public AppCompatTextView tvTitle;
    public AppCompatTextView tvSubtitle;
    public boolean rewardGiven;
    @Nullable public AppCompatImageView ivAnimationGift;
    @Nullable public AppCompatImageView ivAnimationLight;
    @Nullable public AppCompatImageView ivAnimationDiamond;
    @Nullable public AppCompatTextView tvDescription;
    @Nullable public AppCompatTextView tvRewardCount;
    @Nullable public AppCompatTextView tvX3;
    @Nullable public AppCompatTextView tvNextLevel;
    public AppCompatTextView tvADButton;
    public AppCompatImageView ivClose;
    @Nullable public ConstraintLayout layoutNext;

    @Nullable public TextView tvProgress;
    @Nullable public ProgressBar dailyProgress;
    @Nullable public LottieAnimationView lottieProgress;
    /**
     * Reward before any multiplier; it stays 5 only until onCreate replaces it with the value
     * derived from level.
     */
    public int baseReward = 5;
    public AnimatorSet animatorSet;
    /**
     * Ad controller taken from the dailyQuestSpace registry entry; loaded at the end of onCreate
     * and told about resume, pause and destroy.
     */
    @NotNull public final AdLoader adController = (AdLoader) AdSpaceRegistry.dailyQuestSpace.getValue();
    public boolean adDismissed;
    public LoadingView loadingAd;
    @Nullable public ConstraintLayout clDiamondAddContainer;
    @Nullable public AppCompatTextView tvDiamondCount;
    @Nullable public TextView tvCompleteDescription;
    public DiamondViewModel diamondViewModel;
    public HintRewardViewModel hintViewModel;
    /**
     * Prefix for analytics event names; onCreate switches it to PaintingBox when finishCount is
     * zero or less.
     */
    @NotNull
    public String sourceTag = "DailyTask";

    public DiamondRewardFinishActivity() {
    }

    /**
     * Reads the flag on every call instead of caching it: true yields REWARD_DIAMOND (0), false
     * yields REWARD_HINT (1).
     */
    public static int getRewardType() {
        return BooleanConstants.iabDiamond ? REWARD_DIAMOND : REWARD_HINT;
    }

    /**
     * Credits reward to the diamond or hint ViewModel only if it was not given yet, then always
     * sets RESULT_OK (-1) with the amount under KEY_DIAMOND_COUNT or KEY_HINT_COUNT and finishes.
     * A second call repeats the result and the finish without crediting again. Both ViewModels
     * must have been set in onCreate, otherwise Kotlin's uninitialized-property exception is
     * thrown.
     */
    public final void finishWithResult(int reward) {
        if (!this.rewardGiven) {
            switch(getRewardType()) {
                case 0:
                    DiamondViewModel diamonds = this.diamondViewModel;
                    if (diamonds != null) {
                        diamonds.addDiamonds(reward);
                    } else {
                        // Throws Kotlin's uninitialized-property exception, so the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                        throw null;
                    }
                    break;
                case 1:
                    HintRewardViewModel hints = this.hintViewModel;
                    if (hints != null) {
                        hints.incrementHintCount(reward);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("hintViewModel");
                        throw null;
                    }
            }

            // Set after crediting, so later calls, including the one from onBackPressed, skip the
            // credit.
            this.rewardGiven = true;
        }

        switch(getRewardType()) {
            case 0:
                Intent diamondResult = new Intent();
                diamondResult.putExtra("KEY_DIAMOND_COUNT", reward);
                this.setResult(-1, diamondResult);
                break;
            case 1:
                Intent hintResult = new Intent();
                hintResult.putExtra("KEY_HINT_COUNT", reward);
                this.setResult(-1, hintResult);
        }

        if (!this.isFinishing() || !this.isDestroyed()) {
            this.finish();
        }

    }

    /**
     * Adds a fade transition to every finish, including those from finishWithResult and
     * onBackPressed.
     */
    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
    }

    /**
     * Leaving with Back still pays out: before a reward is given it grants baseReward, with no
     * multiplier, through finishWithResult; after that it only closes.
     */
    @Override
    public final void onBackPressed() {
        if (this.rewardGiven) {
            this.finish();
        } else {
            this.finishWithResult(this.baseReward);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getDecorView().setSystemUiVisibility(2053);
        this.level = this.getIntent().getIntExtra("KEY_LEVEL", 0);
        // baseReward is derived from level by ContextUtils.computeParallelismLevel and drives the
        // description, the count and the multiplied tvX3 text below.
        this.baseReward = ContextUtils.computeParallelismLevel(this.level);
        this.finishCount = this.getIntent().getIntExtra("KEY_FINISH_COUNT", 0);
        // Saves the level under prefDailyQuestLevel only for daily-quest completions, meaning
        // those with a positive finish count.
        if (this.finishCount > 0) {
            PreferenceUtils.putInt(this.level, "prefDailyQuestLevel");
        }

        // True when any one of Wi-Fi, cellular or ethernet is connected; with no connection the
        // activity_diamond_reward_finish layout is used.
        boolean fromWifi = NetworkUtils.isWifiConnected() || NetworkUtils.isCellularConnected() || NetworkUtils.isEthernetConnected();
        int layoutId;
        if (fromWifi) {
            // A missing KEY_FROM counts as FROM_DAILY_QUEST; only FROM_CHEST selects the chest
            // layout.
            String from = this.getIntent().getStringExtra("KEY_FROM");
            if (from == null) {
                from = "FROM_DAILY_QUEST";
            }

            if (Intrinsics.areEqual(from, "FROM_CHEST")) {
                layoutId = R.layout.activity_chest_reward_finish;
            } else {
                layoutId = R.layout.activity_daily_quest_reward_finish;
            }
        } else {
            layoutId = R.layout.activity_diamond_reward_finish;
        }

        this.setContentView(layoutId);
        // Views fetched with a plain cast may be absent from the chosen layout and stay null, so
        // later uses check them first. Views wrapped in checkNotNullExpressionValue must exist in
        // all three layouts, or onCreate throws.
        this.tvTitle = (AppCompatTextView) this.findViewById(R.id.tv_title);
        View view = this.findViewById(R.id.tv_subtitle);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_subtitle)");
        this.tvSubtitle = (AppCompatTextView) view;
        this.ivAnimationGift = (AppCompatImageView) this.findViewById(R.id.iv_animation_gift);
        this.ivAnimationLight = (AppCompatImageView) this.findViewById(R.id.iv_animation_light);
        this.ivAnimationDiamond = (AppCompatImageView) this.findViewById(R.id.iv_animation_diamond);
        this.tvDescription = (AppCompatTextView) this.findViewById(R.id.tv_description);
        this.tvRewardCount = (AppCompatTextView) this.findViewById(R.id.tv_reward_count);
        this.tvX3 = (AppCompatTextView) this.findViewById(R.id.tv_x3);
        this.tvNextLevel = (AppCompatTextView) this.findViewById(R.id.tv_next_level);
        view = this.findViewById(R.id.tv_ad);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_ad)");
        this.tvADButton = (AppCompatTextView) view;
        view = this.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) view;
        this.layoutNext = (ConstraintLayout) this.findViewById(R.id.next);
        this.tvProgress = (TextView) this.findViewById(R.id.tv_progress);
        this.dailyProgress = (ProgressBar) this.findViewById(R.id.daily_progress);
        this.lottieProgress = (LottieAnimationView) this.findViewById(R.id.lottie_progress);
        view = this.findViewById(R.id.loading_ad);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading_ad)");
        this.loadingAd = (LoadingView) view;
        this.clDiamondAddContainer = (ConstraintLayout) this.findViewById(R.id.cl_diamond_add_container);
        this.tvDiamondCount = (AppCompatTextView) this.findViewById(R.id.tv_diamond_count);
        this.tvCompleteDescription = (TextView) this.findViewById(R.id.tv_complete_description);
        // The container gets the diamond background and is visible only for diamond rewards; for
        // hints it is GONE.
        ConstraintLayout container = this.clDiamondAddContainer;
        if (container != null) {
            container.setBackgroundResource(R.drawable.bg_diamond);
        }

        view = this.clDiamondAddContainer;
        if (view != null) {
            view.setVisibility(getRewardType() == REWARD_DIAMOND ? View.VISIBLE : View.GONE);
        }

        AppCompatImageView diamondImage = this.ivAnimationDiamond;
        if (diamondImage != null) {
            diamondImage.setImageResource(getRewardType() == REWARD_DIAMOND ? R.drawable.img_congratulations_diamonds : R.drawable.img_congratulations_hints);
        }

        TextView adButton = this.tvADButton;
        if (adButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvADButton");
            throw null;
        }

        // The button text says triple for diamonds and double for hints, matching the x3 and x2
        // amounts written to tvX3 further down.
        adButton.setText(getRewardType() == REWARD_DIAMOND ? R.string.daily_quest_triple : R.string.daily_quest_double);
        view = this.tvADButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvADButton");
            throw null;
        }

        view.setOnClickListener(new GreetingCardClickListener(this, 9));
        view = this.ivClose;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }

        view.setOnClickListener(new CloseClickListener(this, 5));
        int nextTargetCount;
        // A positive finishCount means a daily-quest completion, which shows progress toward the
        // next level; otherwise the painting-box branch hides that block.
        if (this.finishCount > 0) {
            // Quest count needed to reach the next level
            if (NetworkUtils.isFastNetwork()) {
                // On a fast network, levels 1, 3, 5 and 7 map to targets 3, 5, 7 and 10; any other
                // level gives -1.
                if (this.level == 0x1) {
                    nextTargetCount = PROGRESS_3;
                } else if (this.level == 0x3) {
                    nextTargetCount = PROGRESS_5;
                } else if (this.level == 0x5) {
                    nextTargetCount = PROGRESS_7;
                } else if (this.level == 0x7) {
                    nextTargetCount = PROGRESS_10;
                } else {
                    nextTargetCount = -1;
                }
            } else if (this.level == 0x3) {
                nextTargetCount = PROGRESS_5;
            } else if (this.level == 0x5) {
                nextTargetCount = PROGRESS_10;
            } else {
                nextTargetCount = -1;
            }

            Bundle eventParams = new Bundle();
            StringBuilder typeBuilder = new StringBuilder();
            StringBuilder levelBuilder = typeBuilder.append("level_");
            int currentLevel = this.level;
            // Logs, for example, type level_3 under DailyTask_RewardsWindow_onCreate, because
            // sourceTag still has its default here.
            eventParams.putString("type", levelBuilder.append(currentLevel).toString());
            EventLogger.logEvent(eventParams, this.sourceTag + "_RewardsWindow_onCreate");
            view = this.tvSubtitle;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                throw null;
            }

            view.setVisibility(View.VISIBLE);
            View nextLayout = this.layoutNext;
            if (nextLayout != null) {
                nextLayout.setVisibility(View.VISIBLE);
            }

            TextView textView = this.tvNextLevel;
            if (textView != null) {
                // Example: level 3 on a fast network gives target 5. With finishCount 2 this text
                // gets 3 remaining, tvProgress shows 2 over 5, and the bar gets max 5 and progress
                // 2.
                textView.setText(HtmlCompat.fromHtml(this.getString(R.string.tv_next_level, new Object[]{nextTargetCount - this.finishCount}), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            textView = this.tvProgress;
            if (textView != null) {
                textView.setText(this.getString(R.string.m_over_n, new Object[]{this.finishCount, nextTargetCount}));
            }

            ProgressBar progressBar = this.dailyProgress;
            if (progressBar != null) {
                progressBar.setMax(nextTargetCount);
            }

            progressBar = this.dailyProgress;
            if (progressBar != null) {
                progressBar.setProgress(this.finishCount);
            }

            LottieAnimationView lottie = this.lottieProgress;
            if (lottie != null) {
                String animationName;
                // Only finish counts 3 and 5 have their own Lottie file; every other count, 4
                // included, plays daily_quest_progress_10.zip.
                switch(this.finishCount) {
                    case PROGRESS_3:
                        animationName = "daily_quest_progress_3.zip";
                        break;
                    case 4:
                    default:
                        animationName = "daily_quest_progress_10.zip";
                        break;
                    case PROGRESS_5:
                        animationName = "daily_quest_progress_5.zip";
                }

                lottie.setAnimation(animationName);
                lottie.playAnimation();
            }

            // The completion description is set only for finish counts 3 and 5, with format
            // arguments 2 and 5; for other counts the layout's own text stays.
            switch(this.finishCount) {
                case PROGRESS_3:
                    TextView completeDescription = this.tvCompleteDescription;
                    if (completeDescription != null) {
                        completeDescription.setText(this.getString(R.string.daily_quest_complete_description_in_progress, new Object[]{2}));
                    }
                    break;
                case PROGRESS_5:
                    completeDescription = this.tvCompleteDescription;
                    if (completeDescription != null) {
                        completeDescription.setText(this.getString(R.string.daily_quest_complete_description_in_progress, new Object[]{5}));
                    }
            }
        } else {
            TextView subtitle = this.tvSubtitle;
            if (subtitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                throw null;
            }

            // Painting-box path: the subtitle shows the finish string formatted with 500, the
            // next-level block is hidden, and sourceTag becomes PaintingBox before the event is
            // logged.
            subtitle.setText(this.getString(R.string.daily_quest_finish, new Object[]{500}));
            View nextLayout = this.layoutNext;
            if (nextLayout != null) {
                nextLayout.setVisibility(View.GONE);
            }

            this.sourceTag = "PaintingBox";
            EventLogger.logEvent(this.sourceTag + "_RewardsWindow_onCreate");
        }

        // Runs only when offline, the same test that chose activity_diamond_reward_finish; the
        // task is posted to the title view, so it runs later on the UI thread.
        if (!NetworkUtils.isWifiConnected() && !NetworkUtils.isCellularConnected() && !NetworkUtils.isEthernetConnected()) {
            view = this.tvTitle;
            if (view != null) {
                view.post(new UiTaskRunnable(this, 10));
            }
        }

        TextView textView = this.tvDescription;
        if (textView != null) {
            textView.setText(this.getString(R.string.add_n, new Object[]{this.baseReward}));
        }

        textView = this.tvRewardCount;
        if (textView != null) {
            textView.setText(this.getString(R.string.multiply_n, new Object[]{this.baseReward}));
        }

        // tvX3 shows the multiplied amount. With baseReward 5 it reads +15 for diamonds (x3) or
        // +10 for hints (x2).
        TextView rewardText;
        switch(getRewardType()) {
            case 0:
                rewardText = this.tvX3;
                if (rewardText != null) {
                    rewardText.setText(StringConcat.builderOf('+').append(this.baseReward * 3).toString());
                }
                break;
            case 1:
                rewardText = this.tvX3;
                if (rewardText != null) {
                    rewardText.setText(StringConcat.builderOf('+').append(this.baseReward * 2).toString());
                }
        }

        Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        // Both ViewModels are created here and must exist before finishWithResult runs. The
        // diamond count LiveData is observed with this activity as lifecycle owner, so updates
        // stop when it is destroyed.
        DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(application);
        this.diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
        this.diamondViewModel.diamondCount.observe(this, new StateObserver2(this, 2));
        Application hintApplication = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(hintApplication, "application");
        ViewModelFactory7 hintFactory = new ViewModelFactory7(hintApplication);
        this.hintViewModel = new ViewModelProvider(this, hintFactory).get(HintRewardViewModel.class);
        // Start poses for the intro: the gift is visible and at rest with a vertical scale of 0.9,
        // and the description, light and diamond are collapsed to scale 0 so the animators can
        // grow them.
        view = this.ivAnimationGift;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        view = this.ivAnimationGift;
        if (view != null) {
            view.setTranslationY(0.0F);
        }

        view = this.ivAnimationGift;
        if (view != null) {
            view.setScaleY(0.9F);
        }

        view = this.tvDescription;
        if (view != null) {
            view.setScaleX(0.0F);
        }

        view = this.tvDescription;
        if (view != null) {
            view.setScaleY(0.0F);
        }

        view = this.ivAnimationLight;
        if (view != null) {
            view.setScaleX(0.0F);
        }

        view = this.ivAnimationLight;
        if (view != null) {
            view.setScaleY(0.0F);
        }

        view = this.ivAnimationDiamond;
        if (view != null) {
            view.setScaleX(0.0F);
        }

        view = this.ivAnimationDiamond;
        if (view != null) {
            view.setScaleY(0.0F);
        }

        // Keyframes 0, 1, 0, 1, 0 over one second make the value rise and fall twice;
        // RewardAnimatorListener receives this stage's start and end events.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F});
        scaleAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
        scaleAnimator.addListener(new RewardAnimatorListener(this));
        scaleAnimator.setDuration(1000L);
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        bgAnimator.addUpdateListener(new ScaleUpdateListener(this, 2));
        bgAnimator.setDuration(500L);
        ValueAnimator lightAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        lightAnimator.addUpdateListener(new ValueUpdateListener(this, 3));
        lightAnimator.setDuration(2500L);
        lightAnimator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the 2.5-second linear light stage repeats until the set
        // is cancelled in onStop.
        lightAnimator.setRepeatCount(-1);
        this.animatorSet = new AnimatorSet();
        // The stages run one after another: 1 s, then 0.5 s, then the endless light stage. The set
        // is only built here; onStart starts it.
        this.animatorSet.playSequentially(scaleAnimator, bgAnimator, lightAnimator);

        // Starts loading the ad with a null second argument; onDestroy later cancels the
        // controller's timer.
        this.adController.load(this, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adController.cancelTimer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isResumed tells the ad controller whether this screen is in the foreground; it is
        // cleared here and set in onResume.
        this.adController.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adController.isResumed = true;
    }

    /**
     * Replays the intro each time the activity becomes visible; onCreate must already have built
     * animatorSet.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AnimatorSet set = this.animatorSet;
        if (set != null) {
            set.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            throw null;
        }
    }

    /**
     * Cancelling stops the endless light stage; returning to the screen replays the whole set from
     * the first stage in onStart.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AnimatorSet set = this.animatorSet;
        if (set != null) {
            set.cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            throw null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Passes each touch to DetectTouchUtils before normal dispatch and returns the default
        // dispatch result unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}
