/*
 * Holds one target object and an integer type, and when run picks a single action by that type:
 * styling, fading or hiding app views, refreshing a list, dismissing a fragment, or passing the
 * target to a method of an ad or library class. The constructor fixes both values, so one class
 * can stand in for many small posted tasks. The target is cast to the type its branch expects, so
 * a mismatched pair fails with a ClassCastException only when run is called. Every branch reads
 * the target's current state at run time, not at construction.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.renlarix.sdk.vast.VastAdRenderer;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LibraryDoubleHintsView;
import com.norsalix.art.view.PaintingTaskView;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Each instance does one job, chosen by type; the same class serves as many different posted
 * tasks.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the switch branch in run; values without their own case, such as 7, 11, 15, 16, 25
     * or any negative, fall to the default branch.
     */
    public final int type;
    /**
     * Cast inside run to whatever the chosen branch needs, so its runtime class must match the
     * type given with it.
     */
    public final Object target;

    /**
     * The argument order is target first, then type.
     */
    public SwitchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Stays null unless case 14 finds a task, so a missing task counts as not Done there.
        ExecuteStatus executeStatus = null;
        switch (i) {
            case 0:
                VastAdRenderer.b((VastAdRenderer) this.target);
                return;
            case 1:
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                ToastHelper.Companion.makeText(activity, R.string.toast_message_download_complete, 0).show();
                return;
            case 2:
                DialogStylePromotionActivity dialogStylePromotionActivity = (DialogStylePromotionActivity) this.target;
                int defaultFlag = DialogStylePromotionActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogStylePromotionActivity, "this$0");
                View view = dialogStylePromotionActivity.topTitleView;
                if (view != null) {
                    float height = (float) view.getHeight();
                    // Builds a vertical gradient from y 0 to the view's current height between the
                    // two title colours. A null positions array spreads the colours evenly, and
                    // CLAMP repeats the edge colours outside that range. If the view has not been
                    // laid out yet its height is 0.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{ContextCompat.getColor(dialogStylePromotionActivity, R.color.dialog_promotion_title_start), ContextCompat.getColor(dialogStylePromotionActivity, R.color.dialog_promotion_title_end)}, (float[]) null, Shader.TileMode.CLAMP);
                    TextView textView = dialogStylePromotionActivity.topTitleView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                        throw null;
                    }
                    // Setting the shader on the paint makes the text draw with the gradient
                    // instead of a flat colour.
                    textView.getPaint().setShader(linearGradient);
                    View topTitle = dialogStylePromotionActivity.topTitleView;
                    if (topTitle != null) {
                        // The shader change alone does not redraw the view, so invalidate asks for
                        // a new draw pass.
                        topTitle.invalidate();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    throw null;
                }
            case 3:
                ((GalleryRecyclerView) this.target).setDefaultPosition(2);
                return;
            case 4:
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) this.target;
                int hintsInitMarker = HintsStoreActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(hintsStoreActivity, "this$0");
                if (hintsStoreActivity.rewardNotifyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
                // A width of 0 means there is nothing visible to fade, so the view is set to GONE
                // (8) at once and no animator is made.
                if (hintsStoreActivity.rewardNotifyView.getWidth() == 0) {
                    hintsStoreActivity.rewardNotifyView.setVisibility(8);
                    return;
                }
                // Animates alpha from its current value to 0. Repeat count 0 runs it once over 500
                // ms at a constant rate. No listener is attached, so the view ends fully
                // transparent but keeps its visibility.
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(hintsStoreActivity.rewardNotifyView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f})});
                ofPropertyValuesHolder.setRepeatCount(0);
                ofPropertyValuesHolder.setDuration(500);
                ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
                ofPropertyValuesHolder.start();
                return;
            case 5:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                if (moduleDetailActivity.collectAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                    throw null;
                }
                // Hides the view (GONE) and then stops its animation, so it neither shows nor
                // keeps animating.
                moduleDetailActivity.collectAnimation.setVisibility(8);
                moduleDetailActivity.collectAnimation.cancelAnimation();
                return;
            case 6:
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.target;
                int taskListInitMarker = PaintingTaskListActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                if (paintingTaskListActivity.rewardNotifyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
                if (paintingTaskListActivity.rewardNotifyView.getWidth() == 0) {
                    paintingTaskListActivity.rewardNotifyView.setVisibility(8);
                    return;
                }
                // The same one-run, 500 ms linear fade to alpha 0 as case 4, but here a
                // FadeOutListener built around the activity is attached before start.
                ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(paintingTaskListActivity.rewardNotifyView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f})});
                ofPropertyValuesHolder2.setRepeatCount(0);
                ofPropertyValuesHolder2.setDuration(500);
                ofPropertyValuesHolder2.setInterpolator(new LinearInterpolator());
                ofPropertyValuesHolder2.addListener(new PaintingTaskListActivity.FadeOutListener(paintingTaskListActivity));
                ofPropertyValuesHolder2.start();
                return;
            case 8:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.target;
                boolean initFlag = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                if (taskFinishedWithRecommendListActivity.collectAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                    throw null;
                }
                taskFinishedWithRecommendListActivity.collectAnimation.setVisibility(8);
                taskFinishedWithRecommendListActivity.collectAnimation.cancelAnimation();
                return;
            case 9:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                ThemeDetailActivity.onDelayedRun(themeDetailActivity);
                return;
            case 10:
                BadgeDetailFragment badgeDetailFragment = (BadgeDetailFragment) this.target;
                String badgeTag = BadgeDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(badgeDetailFragment, "this$0");
                // The state-loss-tolerant dismiss lets this run even after the host has saved its
                // state, where a plain dismiss would throw.
                badgeDetailFragment.dismissAllowingStateLoss();
                return;
            case 12:
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                if (paintingTaskListFragment.mPaintingTaskAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                    throw null;
                }
                // The adapter is told its whole data set changed before refreshListState runs.
                paintingTaskListFragment.mPaintingTaskAdapter.notifyDataSetChanged();
                paintingTaskListFragment.refreshListState();
                return;
            case 13:
                BikiniEventFragment bikiniEventFragment = (BikiniEventFragment) this.target;
                String bikiniTag = BikiniEventFragment.TAG;
                Intrinsics.checkNotNullParameter(bikiniEventFragment, "this$0");
                ScrollView scrollView = bikiniEventFragment.scrollView;
                if (scrollView != null) {
                    // 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom.
                    scrollView.fullScroll(130);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
            case 14:
                TaskDetailDialog taskDetailDialog = (TaskDetailDialog) this.target;
                String taskDetailTag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                // With video preview disabled globally, the controller is hidden and nothing else
                // is checked.
                if (PaintingApplication.disableVideoPreview) {
                    View controllerView = taskDetailDialog.ivVideoController;
                    if (controllerView != null) {
                        controllerView.setVisibility(8);
                        return;
                    }
                    return;
                }
                PaintingTask paintingTask = taskDetailDialog.task;
                if (paintingTask != null) {
                    executeStatus = paintingTask.getExecuteStatus();
                }
                // The controller is hidden for any status other than Done, including a null task.
                // For example, an unfinished task hides it and returns before the icon is set.
                if (executeStatus != ExecuteStatus.Done) {
                    View controllerView = taskDetailDialog.ivVideoController;
                    if (controllerView != null) {
                        controllerView.setVisibility(8);
                        return;
                    }
                    return;
                } else if (NetworkUtils.isNetworkUnavailable()) {
                    View controllerView = taskDetailDialog.ivVideoController;
                    if (controllerView != null) {
                        controllerView.setVisibility(8);
                    }
                } else {
                    View controllerView = taskDetailDialog.ivVideoController;
                    if (controllerView != null) {
                        controllerView.setVisibility(0);
                    }
                }
                // The icon follows the preview state: ic_suspend while the preview is running,
                // ic_replay otherwise.
                if (taskDetailDialog.isPreviewRunning) {
                    AppCompatImageView controllerImage = taskDetailDialog.ivVideoController;
                    if (controllerImage != null) {
                        controllerImage.setImageResource(R.drawable.ic_suspend);
                        return;
                    }
                    return;
                }
                AppCompatImageView replayImage = taskDetailDialog.ivVideoController;
                if (replayImage != null) {
                    replayImage.setImageResource(R.drawable.ic_replay);
                    return;
                }
                return;
            case 17:
                // Cases 17 through 28 mostly hand the target, cast to its expected type, to a
                // static or instance method of an SDK class and return.
                LinkHandler.d((Runnable) this.target);
                return;
            case 18:
                ((LocationAwareGdprImpl) this.target).checkConsentCountry();
                return;
            case 19:
                SmaatoSdkRepository.o((Consumer) this.target);
                return;
            case 20:
                ViewVisibilityObserver.c((ViewVisibilityObserver) this.target);
                return;
            case 21:
                ((SmaatoSdkViewModel) this.target).onAdExpired();
                return;
            case 22:
                OMWebViewViewabilityTracker.b((WebView) this.target);
                return;
            case 23:
                ((MraidInteractor) this.target).handleVisibilityParamsCheck();
                return;
            case 24:
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) this.target);
                return;
            case 26:
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                // Calls the stored Kotlin function with no arguments; its result is discarded.
                function0.invoke();
                return;
            case 27:
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) this.target);
                return;
            case 28:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            default:
                // Reached for every type with no case of its own, so the target must then be a
                // LoadOperationState or the cast throws.
                LoadOperationState.a((LoadOperationState) this.target);
                return;
        }
    }
}
