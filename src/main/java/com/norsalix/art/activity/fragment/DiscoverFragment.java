/*
 * Builds the discover screen, which has two lists: an exhibition gallery and a set of lucky-flop
 * cards, plus a reward counter and ad buttons. Layout lookup and adapter setup happen in
 * onCreateView. LiveData observers from DiscoverViewModel are attached in onViewCreated. Those
 * observers, and the scroll listener on the gallery, then rewrite views through the shared binding
 * field. Paid actions such as unlocking a task or buying more flips go through showRewardedAd with
 * one of two AdLoader instances. It runs the supplied callback either after the ad or at once when
 * no ad can be shown. The resume flag on both loaders follows onPause and onResume, and both
 * loaders are released in onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.FragmentDiscoverBinding;
import com.ixvonix.lib.ConsumeCallback;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.BaseAdapter;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.MultiActionRunnable;
import com.ixvonix.lib.AdsFlags;
import com.ixvonix.lib.FlopAdRewardCallback;
import com.ixvonix.lib.TaskClickCallback;
import com.ixvonix.lib.TaskListUpdater;
import com.ixvonix.lib.ExhibitionCountObserver;
import com.ixvonix.lib.LuckyFlopAdapter;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AdConfig;
import kotlin.collections.CollectionsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * 发现页 Fragment：展览画廊与幸运翻牌
 */
public final class DiscoverFragment extends BaseFragment {

    // 奖励视频广告 用于解锁展览任务
    @NotNull
    public final AdLoader taskAdLoader = (AdLoader) AdSpaceRegistry.discoverSpace.getValue();
    // 奖励视频广告 用于增加翻牌次数
    @NotNull
    public final AdLoader flopAdLoader = (AdLoader) AdSpaceRegistry.discoverRewardSpace.getValue();

    public boolean hasScrolledToTop;

    /**
     * Lazy holders for the two adapters and the view model. Each object is built on the first call
     * to its getter below and then reused for the fragment's lifetime. The view model therefore
     * exists before any getter reaches it from onCreateView.
     */
    @NotNull
    public final Lazy exhibitionLazy;
    @NotNull
    public final Lazy luckyFlopLazy;
    @NotNull
    public final Lazy viewModelLazy;

    /**
     * Lucky-flop adapter position waiting for a redraw, with -1 meaning none. onResume notifies
     * this position once and then resets it to -1, so each stored position is refreshed a single
     * time.
     */
    public int pendingRefreshPosition = -1;
    /**
     * Holds the views looked up in onCreateView. Most code paths treat a null value like an unset
     * Kotlin lateinit and throw UninitializedPropertyAccessException, while scrollToTop quietly
     * does nothing instead.
     */
    public FragmentDiscoverBinding binding;
    public static final int DEFAULT_POSITION;

    /**
     * Smoothly scrolls the page back to offset (0, 0) by passing the negated current offsets as
     * deltas. For example, a scrollY of 480 becomes smoothScrollBy(0, -480).
     */
    @Override
    public void scrollToTop() {
        // Before onCreateView has run, binding is still null and the call is ignored rather than
        // throwing.
        if (binding != null) {
            NestedScrollView scrollView = binding.scrollView;
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
        }
    }

    /**
     * Only the lambdas are stored here. No adapter or ViewModelProvider work happens until a
     * getter is first called.
     */
    public DiscoverFragment() {
        this.exhibitionLazy = LazyKt.lazy(new ExhibitionAdapterFactory());
        this.luckyFlopLazy = LazyKt.lazy(new LuckyFlopAdapterFactory());
        this.viewModelLazy = LazyKt.lazy(new DiscoverViewModelFactory());
    }

    public final ExhibitionAdapter getExhibitionAdapter() {
        return (ExhibitionAdapter) this.exhibitionLazy.getValue();
    }

    public final LuckyFlopAdapter getLuckyFlopAdapter() {
        return (LuckyFlopAdapter) this.luckyFlopLazy.getValue();
    }

    public final DiscoverViewModel getDiscoverViewModel() {
        return (DiscoverViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Card waiting to be shown as flipped. FlopTimesObserver consumes it on the next flop-count
     * emission: it marks the card flipped, redraws its row and clears this field.
     */
    @Nullable
    public PaintingTaskBrief pendingFlipTask;

    /**
     * Handles a tap on an exhibition task. A task whose status is Done opens its detail dialog
     * straight away. Any other task first goes through a rewarded ad on taskAdLoader, and
     * TaskClickCallback then receives the task, the reason string and the caller's callback.
     */
    public final void onTaskClicked(@NotNull PaintingTaskBrief taskBrief, @NotNull String reason, @Nullable LoadingView loadingView, @NotNull Function0 taskClickCallback) {
        // Done tasks skip the ad entirely, and taskClickCallback runs right after the dialog is
        // shown.
        if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            String taskId = taskBrief.getId();
            // The dialog is shown through the child fragment manager under a fixed tag and cannot
            // be dismissed by back or an outside tap, because setCancelable is false.
            TaskDetailDialog dialog = TaskDetailDialog.Companion.newInstance(taskId, (String) null, 6);
            dialog.setCancelable(false);
            FragmentManager fragmentManager = this.getChildFragmentManager();
            String tag = "task_detail_dialog";
            dialog.show(fragmentManager, tag);
            taskClickCallback.invoke();
        } else {
            this.showRewardedAd(loadingView, this.taskAdLoader, new TaskClickCallback(this, taskBrief, reason, taskClickCallback));
        }

    }

    /**
     * Shows a rewarded ad from the given loader and runs taskClickCallback through
     * DiscoverRewardAdCallback. When the loader reports canShow(true) as false, or
     * AdsFlags.adsEnabled is false, no ad is shown and the callback is invoked directly at the
     * end, so the caller's action still happens.
     */
    public final void showRewardedAd(View loadingView, AdLoader adLoader, Function0 taskClickCallback) {
        // Both checks must pass before an ad is attempted. If either fails, control drops to the
        // direct invoke below.
        boolean show = adLoader.canShow(true);
        if (show) {
            AdConfig.instance.getClass();
            show = AdsFlags.adsEnabled;
            if (show) {
                FragmentActivity activity = getActivity();
                // With no host activity, the method returns without showing an ad and without
                // invoking the callback.
                if (activity == null) {
                    return;
                }
                // One mutable flag, starting at true, is handed to both the delayed loading
                // runnable and the ad callback. A change made by either one is seen by the other.
                Ref.BooleanRef isLoadingShown = new Ref.BooleanRef();
                isLoadingShown.element = true;
                if (loadingView != null) {
                    // The loading indicator is posted 200 ms later rather than shown at once. A
                    // null loadingView skips it, and the null is still passed on to the ad
                    // callback below.
                    Runnable showLoadingRunnable = new LoadingShowRunnable(isLoadingShown, (LoadingView) loadingView);
                    loadingView.postDelayed(showLoadingRunnable, 200L);
                }
                // When an ad is shown, the callback is reached only through
                // DiscoverRewardAdCallback, so this method returns here and does not also run the
                // direct invoke.
                adLoader.show(activity, new DiscoverRewardAdCallback(adLoader, activity, isLoadingShown, (LoadingView) loadingView, taskClickCallback));
                return;
            }
        }

        taskClickCallback.invoke();
    }

    /**
     * Inflates the layout and checks that every required child view exists before building
     * FragmentDiscoverBinding. It then sets up both RecyclerViews, starts loading the exhibition
     * list, and attaches the scroll and click listeners.
     */
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_discover_layout, viewGroup, false);
        // missingId is set to each id just before that id is looked up. When a lookup returns
        // null, the nested ifs fall through to the exception at the end, which then names the
        // first view that was not found.
        int missingId = R.id.iv_claim;
        ImageView ivClaim = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_claim);
        if (ivClaim != null) {
            missingId = R.id.iv_gift;
            LottieAnimationView ivGift = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_gift);
            if (ivGift != null) {
                missingId = R.id.iv_lucky_flop_header;
                ImageView ivLuckyFlopHeader = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_lucky_flop_header);
                if (ivLuckyFlopHeader != null) {
                    missingId = R.id.iv_lucky_flop_title;
                    ImageView ivLuckyFlopTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_lucky_flop_title);
                    if (ivLuckyFlopTitle != null) {
                        missingId = R.id.iv_mystery_reward;
                        ImageView ivMysteryReward = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mystery_reward);
                        if (ivMysteryReward != null) {
                            missingId = R.id.iv_mystery_reward_title;
                            ImageView ivMysteryRewardTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mystery_reward_title);
                            if (ivMysteryRewardTitle != null) {
                                missingId = R.id.iv_pumpkin;
                                ImageView ivPumpkin = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_pumpkin);
                                if (ivPumpkin != null) {
                                    missingId = R.id.iv_shadow;
                                    ImageView ivShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_shadow);
                                    if (ivShadow != null) {
                                        missingId = R.id.iv_top_bg;
                                        ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top_bg);
                                        if (ivTopBg != null) {
                                            missingId = R.id.iv_top_title;
                                            ImageView ivTopTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top_title);
                                            if (ivTopTitle != null) {
                                                missingId = R.id.iv_watch_ad;
                                                ImageView ivWatchAd = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_watch_ad);
                                                if (ivWatchAd != null) {
                                                    missingId = R.id.ll_lucky_flop;
                                                    LinearLayout llLuckyFlop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_lucky_flop);
                                                    if (llLuckyFlop != null) {
                                                        missingId = R.id.loading;
                                                        LoadingView loading = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading);
                                                        if (loading != null) {
                                                            missingId = R.id.rv_exhibition;
                                                            GalleryRecyclerView rvExhibition = (GalleryRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_exhibition);
                                                            if (rvExhibition != null) {
                                                                missingId = R.id.rv_lucky_flop;
                                                                RecyclerView rvLuckyFlop = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_lucky_flop);
                                                                if (rvLuckyFlop != null) {
                                                                    missingId = R.id.scroll_view;
                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                    if (scrollView != null) {
                                                                        missingId = R.id.tv_count;
                                                                        RobotoBlackTextView tvCount = (RobotoBlackTextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                                                                        if (tvCount != null) {
                                                                            missingId = R.id.tv_count_tips;
                                                                            AppCompatTextView tvCountTips = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_count_tips);
                                                                            if (tvCountTips != null) {
                                                                                missingId = R.id.tv_pumpkin_count;
                                                                                TextView tvPumpkinCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pumpkin_count);
                                                                                if (tvPumpkinCount != null) {
                                                                                    missingId = R.id.tv_tip;
                                                                                    TextView tvTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                                                                                    if (tvTip != null) {
                                                                                        // The inflated root must be a FrameLayout for this
                                                                                        // cast to succeed. Only some of the views checked
                                                                                        // above are kept in the binding.
                                                                                        FrameLayout root = (FrameLayout) view;
                                                                                        this.binding = new FragmentDiscoverBinding(root, ivClaim, ivGift, ivWatchAd, loading, rvExhibition, rvLuckyFlop, scrollView, tvCount, tvCountTips, tvPumpkinCount);
                                                                                        GalleryRecyclerView.SpacingItemDecoration itemDecoration = new GalleryRecyclerView.SpacingItemDecoration();
                                                                                        // Gallery items are spaced 5 dp apart, converted to
                                                                                        // pixels, and the outer edges get no extra spacing.
                                                                                        itemDecoration.spacing = (int) DensityUtils.dpToPx(5.0F);
                                                                                        itemDecoration.edgeSpacing = 0;
                                                                                        FragmentDiscoverBinding viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            // Mirrors Kotlin lateinit access: a null binding
                                                                                            // throws here rather than causing a
                                                                                            // NullPointerException later. The same pattern
                                                                                            // repeats at every binding read below.
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        // The selected-item scale value is passed to the
                                                                                        // custom GalleryRecyclerView, which decides how it
                                                                                        // is applied.
                                                                                        viewBinding.rvExhibition.setMSelectedScale(0.89F);
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding.rvExhibition.addItemDecoration(itemDecoration);
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding.rvExhibition.setAdapter(this.getExhibitionAdapter());
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        viewBinding.rvLuckyFlop.setAdapter(this.getLuckyFlopAdapter());
                                                                                        // Loading starts before the observers are attached
                                                                                        // in onViewCreated. LiveData still delivers its
                                                                                        // latest value to an observer that registers later,
                                                                                        // so a result that arrives early is not lost.
                                                                                        DiscoverViewModel viewModel = this.getDiscoverViewModel();
                                                                                        viewModel.getClass();
                                                                                        viewModel.loadExhibitionList(false);
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        // 停止滚动后刷新居中项及其左右相邻项的前景
                                                                                        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                                                                                            @Override
                                                                                            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                                                                                                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                                                                                                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so
                                                                                                // foregrounds are recomputed only once scrolling has
                                                                                                // fully stopped, not on every frame.
                                                                                                if (newState == 0) {
                                                                                                    int itemSize = DiscoverFragment.this.getExhibitionAdapter().items.size();
                                                                                                    // Nothing to refresh while the list is empty.
                                                                                                    if (itemSize == 0) {
                                                                                                        return;
                                                                                                    }

                                                                                                    FragmentDiscoverBinding fragmentBinding = DiscoverFragment.this.binding;
                                                                                                    if (fragmentBinding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }

                                                                                                    // The gallery's current adapter position can be
                                                                                                    // larger than the item list. It is mapped back into
                                                                                                    // the list with the modulo below, while
                                                                                                    // notifyItemChanged keeps using the raw adapter
                                                                                                    // positions.
                                                                                                    int curIndex = fragmentBinding.rvExhibition.getCurrentPosition();
                                                                                                    // Example with 4 items and curIndex 9:
                                                                                                    // curIndexInItems is 1, so item 1 gets the middle
                                                                                                    // foreground, item 0 the left one, and item 2 the
                                                                                                    // right one. Adapter positions 8, 9 and 10 are
                                                                                                    // notified.
                                                                                                    int curIndexInItems = curIndex % itemSize;
                                                                                                    // Java's % keeps the sign of curIndex, so the
                                                                                                    // left-neighbour update is skipped only when
                                                                                                    // curIndex is negative.
                                                                                                    if (curIndexInItems >= 0) {
                                                                                                        int prev;
                                                                                                        // At remainder 0 the left neighbour wraps to the
                                                                                                        // last item. For example, with 4 items and curIndex
                                                                                                        // 4, prev is 3. At curIndex 0, prev stays 0, so item
                                                                                                        // 0 first gets the left foreground and is then
                                                                                                        // overwritten with the middle one two statements
                                                                                                        // later.
                                                                                                        if (curIndexInItems == 0) {
                                                                                                            if (curIndex == 0) {
                                                                                                                prev = 0;
                                                                                                            } else {
                                                                                                                prev = itemSize - 1;
                                                                                                            }
                                                                                                        } else {
                                                                                                            prev = curIndexInItems - 1;
                                                                                                        }
                                                                                                        // Wallpaper tasks use their own left drawable. The
                                                                                                        // choice is read from the item's task info every
                                                                                                        // time the list settles.
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().getItem(prev).setForegroundResId(DiscoverFragment.this.getExhibitionAdapter().getItem(prev).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_left : R.drawable.bg_normal_item_left);
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().notifyItemChanged(curIndex - 1);
                                                                                                    }

                                                                                                    // The centred item is updated after the left
                                                                                                    // neighbour. This order makes the middle foreground
                                                                                                    // win when prev equals curIndexInItems.
                                                                                                    DiscoverFragment.this.getExhibitionAdapter().getItem(curIndexInItems).setForegroundResId(DiscoverFragment.this.getExhibitionAdapter().getItem(curIndexInItems).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_middle : R.drawable.bg_normal_item_middle);
                                                                                                    DiscoverFragment.this.getExhibitionAdapter().notifyItemChanged(curIndex);
                                                                                                    // No right neighbour is updated at the last adapter
                                                                                                    // position. The next index is curIndexInItems + 1,
                                                                                                    // wrapped back into the list.
                                                                                                    if (curIndex < DiscoverFragment.this.getExhibitionAdapter().getItemCount() - 1) {
                                                                                                        ExhibitionAdapter adapter = DiscoverFragment.this.getExhibitionAdapter();
                                                                                                        // Example with 4 items and curIndexInItems 3: next
                                                                                                        // is (3 + 1) % 4 = 0, so the first item gets the
                                                                                                        // right foreground.
                                                                                                        int next = (curIndexInItems + 1) % itemSize;
                                                                                                        adapter.getItem(next).setForegroundResId(DiscoverFragment.this.getExhibitionAdapter().getItem(next).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_right : R.drawable.bg_normal_item_right);
                                                                                                        DiscoverFragment.this.getExhibitionAdapter().notifyItemChanged(curIndex + 1);
                                                                                                    }
                                                                                                }

                                                                                            }
                                                                                        };
                                                                                        // The listener reads binding and the adapter through
                                                                                        // DiscoverFragment.this each time it fires, rather
                                                                                        // than through values captured here.
                                                                                        viewBinding.rvExhibition.addOnScrollListener(scrollListener);
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ImageView watchAdView = viewBinding.ivWatchAd;
                                                                                        Intrinsics.checkNotNullExpressionValue(watchAdView, "binding.ivWatchAd");
                                                                                        // Tapping the watch-ad button plays a rewarded ad on
                                                                                        // flopAdLoader to earn extra flips; see
                                                                                        // WatchAdClickHandler.
                                                                                        ClickUtils.setOnSafeClickListener(watchAdView, new WatchAdClickHandler());
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ImageView claimView = viewBinding.ivClaim;
                                                                                        Intrinsics.checkNotNullExpressionValue(claimView, "binding.ivClaim");
                                                                                        // The claim button's handler receives both the root
                                                                                        // view and this fragment.
                                                                                        ClickUtils.setOnSafeClickListener(claimView, new ExhibitionRewardClickLambda(root, this));
                                                                                        viewBinding = this.binding;
                                                                                        if (viewBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        FrameLayout rootView = viewBinding.root;
                                                                                        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                                                        return rootView;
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

        // Reached only when a lookup above returned null. The message uses the resource name of
        // the missing id, which is easier to read than the raw integer.
        String res = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    /**
     * Both ad loaders are released together with the view, so any later showRewardedAd call relies
     * on whatever state release leaves in them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.taskAdLoader.release();
        this.flopAdLoader.release();
    }

    /**
     * Clears the loaders' resume flag while the fragment is paused. onResume sets it back.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.taskAdLoader.isResumed = false;
        this.flopAdLoader.isResumed = false;
    }

    /**
     * On every resume this logs the page event, marks both loaders as resumed, refreshes the
     * recommend task source if it has already been created, and applies any pending lucky-flop row
     * refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This event name is logged on each resume, not only when the view is first created.
        EventLogger.logEvent("Discover_Page_onCreate");
        AdLoader adLoader = this.taskAdLoader;
        adLoader.isResumed = true;
        adLoader = this.flopAdLoader;
        adLoader.isResumed = true;
        PaintingTaskManager.STORE.getClass();
        // The recommend source is refreshed only after something else has initialised it. This
        // check keeps a resume from forcing it to be created.
        if (PaintingTaskManager.recommendTaskSource.isInitialized()) {
            PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().refresh();
        }

        // Applies the single deferred row refresh stored in pendingRefreshPosition, then resets it
        // to -1 so the same row is not redrawn on the next resume.
        if (pendingRefreshPosition >= 0) {
            this.getLuckyFlopAdapter().notifyItemChanged(pendingRefreshPosition);
            pendingRefreshPosition = -1;
        }
    }

    /**
     * Counts exhibition tasks whose status is Done, caps the count at 2, and shows it as "n / 2".
     * The claim button is selected, and the gift animation played, only when the cap is reached
     * and today's reward has not already been claimed.
     */
    public static final void updateFlopCount(DiscoverFragment fragment) {
        List<ItemExhibitionInfo> items = fragment.getExhibitionAdapter().items;
        int doneCount;
        // An empty list short-circuits to 0 without creating an iterator. This matches Kotlin's
        // count() shortcut for collections.
        if (items instanceof Collection && items.isEmpty()) {
            doneCount = 0;
        } else {
            Iterator<ItemExhibitionInfo> iterator = items.iterator();
            doneCount = 0;
            while (iterator.hasNext()) {
                // The increment only happens for Done items. If the count ever wraps past
                // Integer.MAX_VALUE into a negative number, Kotlin's overflow error is thrown.
                if (iterator.next().getTaskInfo().getExecuteStatus() == ExecuteStatus.Done && ++doneCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Example: 3 Done tasks are capped to 2, so the label reads "2 / 2". With 1 Done task the
        // label reads "1 / 2" and the claim button stays unselected.
        if (doneCount > 2) {
            doneCount = 2;
        }

        // The reward counts as claimed today when the stored date string equals
        // CommonUtils.formatDate(), so both values must use the same format for this check to
        // hold.
        boolean today = Intrinsics.areEqual(PreferenceUtils.getString("prefGetExhibitionRewardDate"), CommonUtils.formatDate());
        FragmentDiscoverBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.tvPumpkinCount.setText(doneCount + " / 2");
        viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The selected state also serves as the condition for the gift animation below. Claiming
        // on another date, or having fewer than 2 Done tasks, leaves the button unselected.
        viewBinding.ivClaim.setSelected(doneCount == 2 && !today);
        viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The animation is only started here. Nothing in this method stops it when the button
        // becomes unselected.
        if (viewBinding.ivClaim.isSelected()) {
            viewBinding = fragment.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.ivGift.playAnimation();
        }
    }

    /**
     * Attaches the view-model observers to the view lifecycle owner, so they stop receiving
     * updates once the view is destroyed. It also starts loading the lucky-flop list.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The flop count is observed before the list load starts, so FlopTimesObserver is already
        // attached when the list arrives and LuckyFlopListObserver may initialise the count.
        LiveData flopTimes = this.getDiscoverViewModel().getFlopCountData();
        flopTimes.observe(getViewLifecycleOwner(), new FunctionObserver(new FlopTimesObserver()));
        LiveData luckyFlopList = this.getDiscoverViewModel().getLuckyFlopListData();
        luckyFlopList.observe(getViewLifecycleOwner(), new FunctionObserver(new LuckyFlopListObserver()));
        // The lucky-flop load starts here, while the exhibition load was already started in
        // onCreateView.
        this.getDiscoverViewModel().loadLuckyFlopList(false);
        LiveData exhibitionList = this.getDiscoverViewModel().getExhibitionListData();
        exhibitionList.observe(getViewLifecycleOwner(), new FunctionObserver(new ExhibitionListObserver()));
    }

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Lazily builds the exhibition adapter and sets its item click listener. The listener receives
     * both the adapter and this fragment.
     */
    private final class ExhibitionAdapterFactory extends Lambda implements Function0 {
        ExhibitionAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BaseAdapter adapter = new ExhibitionAdapter();
            DiscoverFragment fragment = DiscoverFragment.this;
            adapter.onItemClickListener = new ConsumeCallback(10, adapter, fragment);
            return adapter;
        }
    }

    /**
     * Lazily builds the lucky-flop adapter, with a click listener that holds both the adapter and
     * this fragment.
     */
    private final class LuckyFlopAdapterFactory extends Lambda implements Function0 {
        LuckyFlopAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BaseAdapter adapter = new LuckyFlopAdapter();
            DiscoverFragment fragment = DiscoverFragment.this;
            adapter.onItemClickListener = new com.ixvonix.lib.LuckyFlopClickListener(adapter, fragment);
            return adapter;
        }
    }

    private final class DiscoverViewModelFactory extends Lambda implements Function0 {
        DiscoverViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The ViewModelProvider uses this fragment as owner, so the view model is scoped to
            // the fragment, not the activity, and survives configuration changes with it.
            return (DiscoverViewModel) new ViewModelProvider(DiscoverFragment.this).get(DiscoverViewModel.class);
        }
    }

    /**
     * Click handler for the watch-ad button. It shows a rewarded ad on flopAdLoader, with the
     * page's loading view as the delayed spinner, then logs the click event.
     */
    private final class WatchAdClickHandler extends Lambda implements Function1 {
        WatchAdClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object clickedView) {
            DiscoverFragment fragment = DiscoverFragment.this;
            FragmentDiscoverBinding viewBinding = fragment.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // FlopAdRewardCallback is invoked through showRewardedAd. It runs directly when no ad
            // can be shown.
            fragment.showRewardedAd(viewBinding.loading, fragment.flopAdLoader, new FlopAdRewardCallback(fragment));
            EventLogger.logEvent("Discover_Flop_AdButton_onClick");
            return Unit.INSTANCE;
        }
    }

    /**
     * Reacts to a new flop count. If no flips are left but some cards are still face down, the
     * count text is hidden and the watch-ad button with its tip is shown. Otherwise the count, a
     * tip, and a hidden watch-ad button are shown. In both cases any pendingFlipTask is then
     * resolved.
     */
    private final class FlopTimesObserver extends Lambda implements Function1 {
        FlopTimesObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            Long flopTimes = (Long) value;
            // The labelled block lets the watch-ad branch skip the normal display code with break.
            // Both branches then reach the pendingFlipTask handling after the block.
            updateViews:
            {
                // Counts only zero or negative values as no flips left. When every card is already
                // flipped, or the list is empty, unflippedCount is 0 and control falls through to
                // the normal display.
                if (flopTimes <= 0L) {
                    List<PaintingTaskBrief> tasks = DiscoverFragment.this.getLuckyFlopAdapter().items;
                    int unflippedCount;
                    if (tasks instanceof Collection && tasks.isEmpty()) {
                        unflippedCount = 0;
                    } else {
                        Iterator<PaintingTaskBrief> iterator = tasks.iterator();
                        unflippedCount = 0;
                        while (iterator.hasNext()) {
                            // Counts cards whose flipped flag is false. A count that wraps past
                            // the int range is reported through Kotlin's overflow error.
                            if (!iterator.next().getFlipped() && ++unflippedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // 次数用完但仍有未翻开的牌：提示看广告
                    if (unflippedCount != 0) {
                        FragmentDiscoverBinding viewBinding = DiscoverFragment.this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A colour value of 0 is fully transparent ARGB, so the count text is
                        // hidden without changing its layout.
                        viewBinding.tvCount.setTextColor(0);
                        viewBinding = DiscoverFragment.this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Visibility 0 is View.VISIBLE. The normal branch sets it back to 8
                        // (View.GONE).
                        viewBinding.ivWatchAd.setVisibility(0);
                        viewBinding = DiscoverFragment.this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tipsView = viewBinding.tvCountTips;
                        Context activity = DiscoverFragment.this.getActivity();
                        tipsView.setText(activity != null
                                ? activity.getString(R.string.discover_lucky_flop_watch_ad_tips)
                                : null);
                        EventLogger.logEvent("Discover_Flop_AdButton_onCreate");
                        break updateViews;
                    }
                }
                FragmentDiscoverBinding viewBinding = DiscoverFragment.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView countView = viewBinding.tvCount;
                Context context = DiscoverFragment.this.getContext();
                // Uses the themed colour resource when a context exists, and otherwise a fixed
                // fallback colour.
                countView.setTextColor(context != null
                        ? context.getColor(R.color.discover_lucky_flop_header_count)
                        : -65536);
                viewBinding = DiscoverFragment.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewBinding.tvCount.setText(String.valueOf(flopTimes));
                viewBinding = DiscoverFragment.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tipsView = viewBinding.tvCountTips;
                String tips;
                // Example: with remote config "Discover_Flop_Times" set to 5 and 2 flips left, the
                // tip is formatted with 5. A missing or non-positive config value formats with 3.
                if (flopTimes > 0L) {
                    Context activity = DiscoverFragment.this.getActivity();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null) {
                            Object[] formatArgs = new Object[1];
                            long configTimes = FirebaseRemoteConfigManager.Companion.getInstance().getLongValue("Discover_Flop_Times", 3L);
                            formatArgs[0] = configTimes > 0L ? configTimes : 3L;
                            tips = resources.getString(R.string.discover_lucky_flop_get_rare_pics_count_tips, formatArgs);
                        } else {
                            tips = null;
                        }
                    } else {
                        tips = null;
                    }
                } else {
                    // This branch is reached with zero or fewer flips but no face-down cards, so
                    // the plain flip tip is shown instead of the watch-ad prompt.
                    Context activity = DiscoverFragment.this.getActivity();
                    if (activity != null) {
                        tips = activity.getString(R.string.discover_lucky_flop_flip_tip);
                    } else {
                        tips = null;
                    }
                }
                tipsView.setText(tips);
                viewBinding = DiscoverFragment.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 8 is View.GONE, which undoes the watch-ad state from the other
                // branch.
                viewBinding.ivWatchAd.setVisibility(8);
            }
            // Runs after either branch. A card that was waiting for a count update is marked
            // flipped and redrawn, then cleared so it is handled only once.
            DiscoverFragment fragment = DiscoverFragment.this;
            PaintingTaskBrief task = fragment.pendingFlipTask;
            if (task != null) {
                task.setFlipped(true);
                // indexOf relies on the card's equality. If the card is no longer in the list the
                // index is -1, and no row is notified, though the card is still marked flipped and
                // cleared.
                int index = fragment.getLuckyFlopAdapter().items.indexOf(task);
                if (index >= 0) {
                    fragment.getLuckyFlopAdapter().notifyItemChanged(index);
                }
                fragment.pendingFlipTask = null;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives a new exhibition list and hands it to a runnable posted on the gallery view,
     * together with this fragment. Because post queues the work on the view's message queue, it
     * runs after the current pass rather than inside the observer.
     */
    private final class ExhibitionListObserver extends Lambda implements Function1 {
        ExhibitionListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            List list = (List) value;
            DiscoverFragment fragment = DiscoverFragment.this;
            FragmentDiscoverBinding viewBinding = fragment.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.rvExhibition.post(new MultiActionRunnable(13, fragment, list));
            // The loading flag is cleared once the runnable has been posted, before the runnable
            // has run.
            DiscoverFragment.this.getDiscoverViewModel().setLoading(false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the lucky-flop cards and stores them in the adapter. It then subscribes to the
     * shared task LiveData and to the activity-scoped pumpkin count, initialises the flop count
     * when it is zero or unset, and logs a page event.
     */
    private final class LuckyFlopListObserver extends Lambda implements Function1 {
        LuckyFlopListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            List list = (List) value;
            // The lucky-flop result fills the lucky-flop cards.
            DiscoverFragment.this.getLuckyFlopAdapter().setItems(list);
            DiscoverFragment fragment = DiscoverFragment.this;
            PaintingTaskManager.STORE.getClass();
            LiveData taskData = PaintingTaskManager.PaintingTaskStore.getTaskLiveData();
            // Task list updates from PaintingTaskManager are observed against the view lifecycle.
            // A new observer is registered on each emission of the lucky-flop list.
            taskData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(new TaskListUpdater(fragment)));
            // HalloweenDailyViewModel is taken from the activity's ViewModelProvider, so its
            // pumpkinProps is shared with other screens in the same activity, unlike the
            // fragment-scoped DiscoverViewModel.
            LiveData countData = new ViewModelProvider(fragment.requireActivity()).get(com.ixvonix.lib.HalloweenDailyViewModel.class).pumpkinProps;
            countData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(new ExhibitionCountObserver(fragment)));
            Long flopTimes = (Long) DiscoverFragment.this.getDiscoverViewModel().getFlopCountData().getValue();
            // A null flop count is treated as 0. In either case initFlopTimes(0) is called, so the
            // count is initialised only when no flips are recorded.
            if ((flopTimes == null ? Long.valueOf(0L) : flopTimes).longValue() == 0L) {
                DiscoverFragment.this.getDiscoverViewModel().initFlopTimes(0);
            }
            // Logged each time the lucky-flop list emits, not only once per view.
            EventLogger.logEvent("Discover_Page_Flop_onCreate");
            return Unit.INSTANCE;
        }
    }
}
