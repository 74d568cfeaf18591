/*
 * Wraps one deferred action as a Runnable. The constructor stores a target object and an integer
 * type, and run() switches on that type, casts the target to the class its case expects, and does
 * that case's work once. The work ranges from handing the target to a static helper, to showing a
 * message toast, styling a title with a vertical gradient, starting a reward-notice animation,
 * hiding or scrolling views, and showing loaded ads. Several cases throw Kotlin's
 * UninitializedPropertyAccessException when a view field they read is null, while cases 10 and 18
 * return quietly instead. If the target's class does not match the type, the cast fails with
 * ClassCastException.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.maticoo.sdk.core.AbstractAdsManager;
import com.renlarix.sdk.AdRendererContainer;
import com.renlarix.sdk.internal.IntervalTaskRunner;
import com.renlarix.sdk.mraid.MraidAdRendererContainer;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.ItemClickCollectView;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import kotlin.jvm.internal.Intrinsics;

public final class UiTaskRunnable implements Runnable {
    /**
     * The object the chosen case acts on. Its runtime class must match the cast in that case, and
     * for type 6 it is the message String itself.
     */
    public final Object target;
    /**
     * Picks the case in run(). It is final, so every run of one instance repeats the same action.
     */
    public final int type;

    public UiTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Cases 0 to 5 and 21 to 28 only cast the target and pass it to a method of the
            // target's own class. They touch no other state here.
            case 0:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                return;
            case 1:
                AbstractAdsManager.a((AbstractAdsManager) target);
                return;
            case 2:
                AdRendererContainer.a((AdRendererContainer) target);
                return;
            case 3:
                IntervalTaskRunner.a((IntervalTaskRunner) target);
                return;
            case 4:
                MraidAdRendererContainer.d((MraidAdRendererContainer) target);
                return;
            case 5:
                ViewTreeInspector.a((ViewTreeInspector) target);
                return;
            case 6:
                // Case 6 shows the message as a toast built from the platform's own notification
                // layout, which it looks up by name in the android package.
                String message = (String) target;
                Handler handler = ToastHolder.handler;
                // Throws if the target is null, before any context lookup happens.
                Intrinsics.checkNotNullParameter(message, "$message");
                Context context = null;
                // Reads AppContext.contextRef while holding AppContext's class lock. A null field,
                // or a get() that returns null, leaves context null.
                synchronized (AppContext.class) {
                    context = AppContext.contextRef != null ? AppContext.contextRef.get() : null;
                }
                // With no context the toast is skipped and nothing is logged.
                if (context != null) {
                    ToastCompat toastCompat = new ToastCompat(context);
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    Resources resources = context.getResources();
                    // getIdentifier returns 0 when a name is not found, so on a platform without
                    // this layout, inflate throws Resources.NotFoundException.
                    View toastView = layoutInflater.inflate(resources.getIdentifier("transient_notification", "layout", "android"), null);
                    TextView textView = (TextView) toastView.findViewById(resources.getIdentifier("message", "id", "android"));
                    textView.setText(message);
                    toastCompat.setView(toastView);
                    // 0 is the value of Toast.LENGTH_SHORT.
                    toastCompat.setDuration(0);
                    toastCompat.show();
                    // The message is logged only after the toast has been shown.
                    Log.d("AdIdToaster", message);
                    return;
                }
                return;
            case 7:
                // Case 7 paints the top title with a vertical gradient between two promotion
                // colors.
                ChristmasPromotionActivity christmasPromotionActivity = (ChristmasPromotionActivity) target;
                int zeroValue = ChristmasPromotionActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity, "this$0");
                TextView topTitle = christmasPromotionActivity.tvTopTitle;
                if (topTitle != null) {
                    int height = topTitle.getHeight();
                    // The gradient runs from y 0 to the view's current height, with evenly spaced
                    // colors (null positions) and CLAMP beyond the ends. For example, a 120 px
                    // title goes from the start color at the top to the end color at the bottom.
                    // Before layout, getHeight() is 0 and the gradient has no extent.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{ContextCompat.getColor(christmasPromotionActivity, R.color.promotion_title_text_color_start), ContextCompat.getColor(christmasPromotionActivity, R.color.promotion_title_text_color_end)}, (float[]) null, Shader.TileMode.CLAMP);
                    TextView shaderTopTitle = christmasPromotionActivity.tvTopTitle;
                    if (shaderTopTitle != null) {
                        // Setting a shader on the TextPaint alone does not redraw the view, which
                        // is why invalidate() follows.
                        shaderTopTitle.getPaint().setShader(linearGradient);
                        TextView invalidatedTopTitle = christmasPromotionActivity.tvTopTitle;
                        if (invalidatedTopTitle != null) {
                            invalidatedTopTitle.invalidate();
                            return;
                        } else {
                            // The Kotlin intrinsic always throws, so the throw null after it is
                            // never reached. The same holds for every such pair below.
                            Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                throw null;
            case 8:
                // Case 8 resets the coin-reward notice, fills in the reward amount and starts its
                // animation. It then schedules a follow-up task for when the animation is due to
                // end.
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) target;
                String coinBonusTag = CoinBonusActivity.TAG;
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                // rewardAmount is static, so the amount comes from the class and not from this
                // activity instance.
                int rewardAmount = CoinBonusActivity.rewardAmount;
                View notifyView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (notifyView != null) {
                    // 0 is View.VISIBLE. The scale and translation resets that follow return the
                    // view to its untransformed size and position before the animation begins.
                    notifyView.setVisibility(0);
                    View scaleXView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                    if (scaleXView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                        throw null;
                    }
                    scaleXView.setScaleX(1.0f);
                    View scaleYView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                    if (scaleYView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                        throw null;
                    }
                    scaleYView.setScaleY(1.0f);
                    View translationXView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                    if (translationXView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                        throw null;
                    }
                    translationXView.setTranslationX(0.0f);
                    View translationYView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                    if (translationYView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                        throw null;
                    }
                    translationYView.setTranslationY(0.0f);
                    TextView notifyTextView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                    if (notifyTextView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                        throw null;
                    }
                    notifyTextView.setText(coinBonusActivity.getString(R.string.add_n, Integer.valueOf(rewardAmount)));
                    // Animates from 0 to 1 over 500 ms after a 2000 ms start delay. Frame updates
                    // go to AnimatorUpdateDispatcher with selector 0.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.addUpdateListener(new AnimatorUpdateDispatcher(coinBonusActivity, 0));
                    animator.setDuration(500L);
                    animator.setStartDelay(2000L);
                    animator.start();
                    // The no-argument Handler binds to the calling thread's Looper, so this case
                    // must run on a thread that has one. Otherwise the constructor throws.
                    Handler delayHandler = new Handler();
                    DelayedTaskRunnable delayedTask = new DelayedTaskRunnable(coinBonusActivity, 8);
                    long duration = animator.getDuration();
                    // The delay is the start delay plus the duration, 2000 + 500 = 2500 ms, so
                    // DelayedTaskRunnable type 8 runs when the animation is due to finish. Both
                    // values are read back from the animator, so changing either setter above
                    // shifts this delay too.
                    delayHandler.postDelayed(delayedTask, animator.getStartDelay() + duration);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                throw null;
            case 9:
                // Case 9 hides the collect view (8 is View.GONE) and cancels its animation. The
                // same field can be assigned to a LottieAnimationView because ItemClickCollectView
                // extends it.
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) target;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                ItemClickCollectView itemClickCollectView = dailyDetailActivity.collectView;
                if (itemClickCollectView != null) {
                    itemClickCollectView.setVisibility(8);
                    LottieAnimationView lottieAnimationView = dailyDetailActivity.collectView;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                throw null;
            case 10:
                // Case 10 builds the same kind of title gradient but tolerates a null tvTitle. In
                // that case the height falls back to 0, no shader is set and nothing is
                // invalidated, so it returns without throwing.
                DiamondRewardFinishActivity diamondRewardFinishActivity = (DiamondRewardFinishActivity) target;
                int defaultCount = DiamondRewardFinishActivity.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(diamondRewardFinishActivity, "this$0");
                TextView diamondTitle = diamondRewardFinishActivity.tvTitle;
                LinearGradient diamondGradient = new LinearGradient(0.0f, 0.0f, 0.0f, diamondTitle != null ? diamondTitle.getHeight() : 0.0f, new int[]{ContextCompat.getColor(diamondRewardFinishActivity, R.color.module_event_finish_title_start_color), ContextCompat.getColor(diamondRewardFinishActivity, R.color.module_event_finish_title_end_color)}, (float[]) null, Shader.TileMode.CLAMP);
                TextView diamondShaderTitle = diamondRewardFinishActivity.tvTitle;
                TextPaint paint = diamondShaderTitle != null ? diamondShaderTitle.getPaint() : null;
                if (paint != null) {
                    paint.setShader(diamondGradient);
                }
                TextView diamondInvalidatedTitle = diamondRewardFinishActivity.tvTitle;
                if (diamondInvalidatedTitle != null) {
                    diamondInvalidatedTitle.invalidate();
                    return;
                }
                return;
            case 11:
                // Case 11 repeats case 7's gradient on tvTitle with the module-event colors, and
                // throws if tvTitle is null at any of its three reads.
                ModuleEventFinishActivity moduleEventFinishActivity = (ModuleEventFinishActivity) target;
                Intrinsics.checkNotNullParameter(moduleEventFinishActivity, "this$0");
                TextView moduleTitle = moduleEventFinishActivity.tvTitle;
                if (moduleTitle != null) {
                    int moduleTitleHeight = moduleTitle.getHeight();
                    LinearGradient moduleGradient = new LinearGradient(0.0f, 0.0f, 0.0f, moduleTitleHeight, new int[]{ContextCompat.getColor(moduleEventFinishActivity, R.color.module_event_finish_title_start_color), ContextCompat.getColor(moduleEventFinishActivity, R.color.module_event_finish_title_end_color)}, (float[]) null, Shader.TileMode.CLAMP);
                    TextView moduleShaderTitle = moduleEventFinishActivity.tvTitle;
                    if (moduleShaderTitle != null) {
                        moduleShaderTitle.getPaint().setShader(moduleGradient);
                        TextView moduleInvalidatedTitle = moduleEventFinishActivity.tvTitle;
                        if (moduleInvalidatedTitle != null) {
                            moduleInvalidatedTitle.invalidate();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                throw null;
            case 12:
                // Case 12 shows whichever of the activity's two ads are loaded, passing the
                // activity as host and null as the second argument.
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) target;
                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                // Only the hint ad respects FeatureFlags.adsDisabled. The finish ad is checked on its
                // own, so one run can show both ads.
                if (!FeatureFlags.adsDisabled && paintingTaskActivity.resumeAd.isLoaded()) {
                    paintingTaskActivity.resumeAd.show(paintingTaskActivity, null);
                }
                if (paintingTaskActivity.interstitialAd.isLoaded()) {
                    paintingTaskActivity.interstitialAd.show(paintingTaskActivity, null);
                    return;
                }
                return;
            case 13:
                // Case 13 only calls updateDiscoverLabel(false) on the list activity.
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) target;
                int defaultIndex = PaintingTaskListActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                paintingTaskListActivity.updateDiscoverLabel(false);
                return;
            case 15:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) target;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                // Case 15 smoothly scrolls the task list back to position 0.
                RecyclerView recyclerView = themeDetailActivity.rvTaskList;
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                    throw null;
                }
            case 16:
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment) target;
                String containerTag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
                // Case 16 hides the hint notice with View.GONE (8), and throws if the field is
                // null.
                View hintView = paintingTaskListContainerFragment.hintRewardNotifyView;
                if (hintView != null) {
                    hintView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hintRewardNotifyView");
                    throw null;
                }
            case 17:
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) target;
                String listTag = PaintingTaskListFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                // Case 17 asks the fragment's view model to refresh.
                PaintingTaskListViewModel easterViewModel = paintingTaskListFragment.model;
                if (easterViewModel != null) {
                    easterViewModel.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            case 18:
                RewardLoadingDialog rewardLoadingDialog = (RewardLoadingDialog) target;
                String dialogTag = RewardLoadingDialog.TAG;
                Intrinsics.checkNotNullParameter(rewardLoadingDialog, "this$0");
                // Case 18 shrinks the ad-ticket button. If either the button or its layout params
                // are null, it returns without any change.
                View ticketButton = rewardLoadingDialog.useAdTicketButton;
                if (ticketButton != null) {
                    ViewGroup.LayoutParams layoutParams = ticketButton.getLayoutParams();
                    if (layoutParams != null) {
                        int currentHeight = layoutParams.height;
                        View paramsButton = rewardLoadingDialog.useAdTicketButton;
                        ViewGroup.LayoutParams updatedParams = paramsButton != null ? paramsButton.getLayoutParams() : null;
                        if (updatedParams != null) {
                            // Subtracts DensityUtils.dpToPx(10f), rounded. For example, if that
                            // returns 27.5, roundToInt gives 28 and a height of 150 becomes 122.
                            // Each later run of this case subtracts another 28.
                            updatedParams.height = currentHeight - kotlin.math.MathKt.roundToInt(DensityUtils.dpToPx(10.0f));
                        }
                        View layoutButton = rewardLoadingDialog.useAdTicketButton;
                        if (layoutButton != null) {
                            // A changed LayoutParams.height takes effect only after a new layout
                            // pass, which requestLayout() schedules.
                            layoutButton.requestLayout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 19:
                // Case 19 stops the detail dialog's preview animation.
                TaskDetailDialog taskDetailDialog = (TaskDetailDialog) target;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                String detailTag = TaskDetailDialog.TAG;
                taskDetailDialog.stopPreviewAnimation();
                return;
            case 21:
                ((GoogleAdvertisingClientInfo) target).fetchGAIDandTrackingEnabled();
                return;
            case 22:
                ExpirationBasedDnsResourceCache.b((ExpirationBasedDnsResourceCache) target);
                return;
            case 23:
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) target);
                return;
            case 25:
                BannerView.a((BannerView) target);
                return;
            case 26:
                BannerAd$adPlayCallback$1.e((BannerAd) target);
                return;
            case 27:
                BaseFullscreenAd$play$2.b((BaseFullscreenAd) target);
                return;
            case 28:
                NativeAd$adPlayCallback$1.f((NativeAd) target);
                return;
            // Reached by every type without its own case, such as 14, 20, 24 or 29. The cast then
            // throws ClassCastException unless the target is a BannerAdImpl.
            default:
                BannerAdImpl$adPlayCallback$1.c((BannerAdImpl) target);
                return;
        }
    }
}
