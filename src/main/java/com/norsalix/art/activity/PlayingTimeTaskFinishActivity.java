/*
 * Shows the reward screen after a playing-time task is done. onCreate reads the time spent and the
 * reward from the launching Intent, fills the description, next-level and reward texts, and wires
 * the three buttons. It also builds the pulsing button animator, creates the diamond view model
 * and asks the ad layer for the "playing_time" rewarded ad. The lifecycle methods share state with
 * that setup: onStart and onStop start and cancel the animator built in onCreate, so onCreate must
 * run first. onResume and onPause toggle isResumed, which autoCloseTimer reads on every callback
 * to decide whether to show an ad or give up. addDiamonds credits rewardAmount, showRewardNotify
 * swaps the card for a short notify animation, and onDestroy cancels both countdowns.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AnimationUpdateListener2;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.BlinkListener;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ButtonAnimatorListener;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FinishOnAnimationEnd;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.PlayingTimeTask;
import com.ixvonix.lib.PlayingTimeTaskFinishTimer;
import com.ixvonix.lib.PresetConfig;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every view, animator and view-model field stays null until onCreate assigns it, and each read
 * goes through a null check that throws UninitializedPropertyAccessException, so any method that
 * runs before onCreate fails loudly instead of acting on a missing view.
 */
public final class PlayingTimeTaskFinishActivity extends BaseActivity {
    /**
     * Second countdown that may be left null; onDestroy cancels it only when it has been set.
     */
    @Nullable
    public PlayingTimeTaskFinishTimer timer;
    public DiamondViewModel diamondViewModel;
    public ValueAnimator btnAnimator;
    /**
     * Value of the "extra_time" Intent extra, 0 when absent; it is formatted into the title,
     * compared with preset times to pick the next level, and sent with the analytics event.
     */
    public int timeSpent;
    /**
     * Value of the "extra_reward" Intent extra, 0 when absent; it is shown in the reward text and
     * the notify view and is the amount addDiamonds credits.
     */
    public int rewardAmount;
    /**
     * True between onStart and onStop.
     */
    public boolean isStarted;
    /**
     * True between onResume and onPause; autoCloseTimer checks it so no ad dialog opens while the
     * screen is in the background.
     */
    public boolean isResumed;
    public boolean isFinished;
    public ConstraintLayout clContainer;
    public AppCompatTextView tvFinishDescription;
    public AppCompatTextView tvRewardText;
    public AppCompatTextView tvNextLevel;
    public ConstraintLayout clDoubleRewardBtn;
    public AppCompatTextView tvClaimButton;
    public AppCompatImageView ivClose;
    public Group group;
    public AppCompatTextView tvDiamondRewardNotifyView;
    public LoadingView loadingAdView;
    /**
     * Reward tasks for the "ad_location_playing_time" location, fetched once when the class is
     * initialised; onCreate passes them to AdManager.startAdChain when the mediation check is
     * false.
     */
    @NotNull
    public static final List<RewardTask> AD_LOCATIONS = AdLocations.getAdsForLocation("ad_location_playing_time");
    // Waits for the rewarded ad to become ready while the activity is in the foreground
    @NotNull
    public final CountDownTimer autoCloseTimer = new CountDownTimer(7000L, 700L) {
        @Override
        public final void onTick(long millisUntilFinished) {
            // Once the screen has left the foreground the wait ends quietly, with no dialog, no
            // toast and no log.
            if (!isResumed) {
                hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                cancel();
                return;
            }
            String unitId = "playing_time";
            // The first tick that finds the unit ready shows the ad dialog, records the "ad_hint"
            // display and cancels, so onFinish does not run afterwards.
            if (RewardedAdManager.isReady(unitId)) {
                DialogHelper.showDialogWithoutActivity(unitId, true, 4);
                AdConfig2.recordAdShown("ad_hint");
                hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                cancel();
            }
        }

        @Override
        public final void onFinish() {
            // Final check at the 7000 ms mark, with the same foreground rule as onTick.
            if (!isResumed) {
                hideLoadingAd(PlayingTimeTaskFinishActivity.this);
                cancel();
                return;
            }
            String unitId = "playing_time";
            if (RewardedAdManager.isReady(unitId)) {
                DialogHelper.showDialogWithoutActivity(unitId, true, 4);
                AdConfig2.recordAdShown("ad_hint");
            } else {
                ToastHelper.Companion.makeText(PlayingTimeTaskFinishActivity.this, R.string.toast_message_reward_fail, 0).show();
                Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
                EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
            }
            // These run on both branches, so the loading indicator never stays visible after the
            // deadline.
            hideLoadingAd(PlayingTimeTaskFinishActivity.this);
            cancel();
        }
    };


    /**
     * Static, so the anonymous countdown can pass in the outer activity; it throws if onCreate has
     * not yet bound loadingAdView.
     */
    public static final void hideLoadingAd(final PlayingTimeTaskFinishActivity activity) {
        View loadingView = activity.loadingAdView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
            throw null;
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }
    /**
     * Credits rewardAmount through the view model created at the end of onCreate; with a missing
     * reward extra this adds 0, and it throws if onCreate has not set the view model.
     */
    public final void addDiamonds() {
        DiamondViewModel viewModel = this.diamondViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
            throw null;
        } else {
            viewModel.addDiamonds(this.rewardAmount);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition(0, 0) runs after super.finish() so the window closes with no
        // exit animation.
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Switches from the reward card to the floating notify text. The container background becomes
     * colour 0, the grouped card views are hidden, and the notify view is shown and reset to unit
     * scale and zero translation, so the transform of an earlier run cannot carry over.
     */
    public final void showRewardNotify() {
        View view = this.clContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
        } else {
            view.setBackgroundColor(0);
            view = this.group;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("group");
                throw null;
            } else {
                view.setVisibility(View.GONE);
                // The reward is read into a local before the text is built; for a reward of 20 the
                // add_n string is formatted with 20.
                int rewardValue = this.rewardAmount;
                view = this.tvDiamondRewardNotifyView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                } else {
                    view.setVisibility(View.VISIBLE);
                    view = this.tvDiamondRewardNotifyView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                        throw null;
                    } else {
                        view.setScaleX(1.0F);
                        view = this.tvDiamondRewardNotifyView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                            throw null;
                        } else {
                            view.setScaleY(1.0F);
                            view = this.tvDiamondRewardNotifyView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                                throw null;
                            } else {
                                view.setTranslationX(0.0F);
                                view = this.tvDiamondRewardNotifyView;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                                    throw null;
                                } else {
                                    view.setTranslationY(0.0F);
                                    TextView notifyText = this.tvDiamondRewardNotifyView;
                                     if (notifyText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                                        throw null;
                                    } else {
                                        notifyText.setText(this.getString(R.string.add_n, new Object[]{rewardValue}));
                                        // Goes from 0 to 1 over 500 ms, but only after a 2000 ms
                                        // start delay, so the text stays still for two seconds
                                        // first; AnimationUpdateListener2 gets each frame and
                                        // FinishOnAnimationEnd gets the lifecycle events.
                                        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
                                        animator.addUpdateListener(new AnimationUpdateListener2(this, 3));
                                        animator.addListener(new FinishOnAnimationEnd(this));
                                        animator.setDuration(500L);
                                        animator.setStartDelay(2000L);
                                        animator.start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getDecorView().setSystemUiVisibility(2053);
        // Missing extras fall back to 0, which yields 0 in the title and reward texts.
        this.timeSpent = this.getIntent().getIntExtra("extra_time", 0);
        this.rewardAmount = this.getIntent().getIntExtra("extra_reward", 0);
        this.setContentView(R.layout.activity_playing_time_task_finish);
        // Each lookup is checked for null and cast to its widget type; the button icon and button
        // text are kept only as locals and are not stored in fields.
        View view = this.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cl_container)");
        this.clContainer = (ConstraintLayout)view;
        view = this.findViewById(R.id.tv_finish_description);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_finish_description)");
        this.tvFinishDescription = (AppCompatTextView)view;
        view = this.findViewById(R.id.tv_reward_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_reward_text)");
        this.tvRewardText = (AppCompatTextView)view;
        view = this.findViewById(R.id.tv_finish_next_level);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_finish_next_level)");
        this.tvNextLevel = (AppCompatTextView)view;
        view = this.findViewById(R.id.cl_double_reward);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cl_double_reward)");
        this.clDoubleRewardBtn = (ConstraintLayout)view;
        view = this.findViewById(R.id.tv_claim);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_claim)");
        this.tvClaimButton = (AppCompatTextView)view;
        view = this.findViewById(R.id.iv_btn_icon);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_btn_icon)");
        AppCompatImageView btnIcon = (AppCompatImageView)view;
        view = this.findViewById(R.id.tv_btn_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_btn_text)");
        AppCompatTextView btnText = (AppCompatTextView)view;
        view = this.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView)view;
        view = this.findViewById(R.id.tv_reward_diamond_count);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_reward_diamond_count)");
        this.tvDiamondRewardNotifyView = (AppCompatTextView)view;
        view = this.findViewById(R.id.group);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.group)");
        this.group = (Group)view;
        view = this.findViewById(R.id.loading_ad);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading_ad)");
        this.loadingAdView = (LoadingView)view;
        TextView descriptionView = this.tvFinishDescription;
         if (descriptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFinishDescription");
            throw null;
        } else {
            descriptionView.setText(this.getString(R.string.playing_time_task_finish_title, new Object[]{timeSpent}));
            // Find the first preset whose time is above the time already spent
            Iterator iterator = PresetConfig.presets.iterator();

            // Linear search that returns the first preset, in list order, whose time is strictly
            // greater than timeSpent. With preset times 10, 30 and 60 and timeSpent 30 it picks
            // 60, because 30 is not greater than 30. candidate ends null when the list is empty or
            // no time is greater.
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
                PlayingTimeTask it = (PlayingTimeTask)candidate;
                if (it.time > this.timeSpent) {
                    break;
                }
            } while(true);

            PlayingTimeTask nextLevel = (PlayingTimeTask)candidate;
            // A next level exists: the label, " : " and the formatted preset time are joined, and
            // the time string is parsed as legacy-mode HTML so markup in the resource is rendered
            // rather than shown as text.
            if (nextLevel != null) {
                view = this.tvNextLevel;
                 if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvNextLevel");
                    throw null;
                } else {
                    view.setVisibility(View.VISIBLE);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(this.getString(R.string.achievement_next_level));
                     builder.append(" : ");
                    String s = this.getResources().getString(R.string.playing_time_task_finish_next, new Object[]{nextLevel.time});
                    builder.append(HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    TextView nextLevelView = this.tvNextLevel;
                     if (nextLevelView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNextLevel");
                        throw null;
                    }

                    nextLevelView.setText(builder);
                }
            } else {
                // No higher preset: INVISIBLE hides the text but keeps its space in the layout,
                // unlike GONE.
                view = this.tvNextLevel;
                 if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvNextLevel");
                    throw null;
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            TextView rewardTextView = this.tvRewardText;
             if (rewardTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvRewardText");
                throw null;
            } else {
                // The reward count fills the hint string's placeholder, just as timeSpent fills
                // the title.
                rewardTextView.setText(this.getString(R.string.achievement_finish_get_hint_animation, new Object[]{this.rewardAmount}));
                view = this.clDoubleRewardBtn;
                 if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleRewardBtn");
                    throw null;
                } else {
                    // Each of the three buttons gets its own listener instance that holds this
                    // activity and the integer passed with it.
                    view.setOnClickListener(new ClickRouter(this, 15));
                    view = this.tvClaimButton;
                     if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvClaimButton");
                        throw null;
                    } else {
                        view.setOnClickListener(new GreetingCardClickListener(this, 14));
                        view = this.ivClose;
                         if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                            throw null;
                        } else {
                            view.setOnClickListener(new CloseClickListener(this, 11));
                            // Scale sequence 1 → 1.1 → 1 over 400 ms, played twice because of
                            // repeat count 1, after a 500 ms delay. BlinkListener receives the
                            // frames and ButtonAnimatorListener the lifecycle events. It is only
                            // configured here; onStart starts it.
                            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0F, 1.1F, 1.0F});
                            Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(1f, 1.1f, 1f)");
                            this.btnAnimator = animator;
                            animator.addUpdateListener(new BlinkListener(this, 3));
                            animator = this.btnAnimator;
                             if (animator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnAnimator");
                                throw null;
                            } else {
                                animator.addListener(new ButtonAnimatorListener(this));
                                animator = this.btnAnimator;
                                 if (animator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnAnimator");
                                    throw null;
                                } else {
                                    animator.setDuration(400L);
                                    animator = this.btnAnimator;
                                     if (animator == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnAnimator");
                                        throw null;
                                    } else {
                                        animator.setRepeatCount(1);
                                        animator = this.btnAnimator;
                                         if (animator == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnAnimator");
                                            throw null;
                                        } else {
                                            animator.setStartDelay(500L);
                                            Application application = this.getApplication();
                                             Intrinsics.checkNotNullExpressionValue(application, "application");
                                            DiamondViewModelFactory factory = new DiamondViewModelFactory(application);
                                            // The view model comes from ViewModelProvider scoped
                                            // to this activity, so it is kept across configuration
                                            // changes, and the factory supplies the Application it
                                            // needs.
                                            this.diamondViewModel = new ViewModelProvider(this, factory).get(DiamondViewModel.class);

                                            AdManager adManager = AdManager.INSTANCE;
                                            // When isMaxMediation returns true for "playing_time",
                                            // the ad dialog is shown at once; otherwise the ad
                                            // chain is started with this activity and
                                            // AD_LOCATIONS.
                                            if (AdManager.isMaxMediation("playing_time")) {
                                                DialogHelper.showDialog(this, "playing_time", true, 4);
                                            } else {
                                                AdManager.startAdChain(adManager, this, "playing_time", AD_LOCATIONS);
                                            }

                                            // timeSpent is logged as a string, so 30 is sent as
                                            // "30".
                                            Bundle bundle = new Bundle();
                                             bundle.putString("count", String.valueOf(timeSpent));
                                            EventLogger.logEvent(bundle, "TimeSpend_CoinBonus_onCreate");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the ad wait so its callbacks cannot touch views or open a dialog after the
        // activity is destroyed; the optional timer is cancelled only if it was set.
        this.autoCloseTimer.cancel();
        PlayingTimeTaskFinishTimer finishTimer = this.timer;
        if (finishTimer != null) {
            finishTimer.cancel();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared here so a countdown tick that arrives in the background takes the quiet exit.
        this.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set here so the next countdown tick is allowed to show the ad dialog.
        this.isResumed = true;
    }

    @Override
    public final void onStart() {
        // Restarts the button pulse each time the screen becomes visible; this throws if onCreate
        // did not assign btnAnimator.
        super.onStart();
        this.isStarted = true;
        ValueAnimator animator = this.btnAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAnimator");
            throw null;
        } else {
            animator.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling stops the pulse while the screen is hidden, and the next onStart plays it
        // from the start.
        this.isStarted = false;
        ValueAnimator animator = this.btnAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAnimator");
            throw null;
        } else {
            animator.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is first reported to DetectTouchUtils under the tag "bolts", then dispatched
        // as usual, and the normal return value is passed on unchanged.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
