/*
 * Coroutine body that may show a long-press preview hint for one painting in a
 * PaintingTaskListFragment. It returns early unless the collect hint is allowed, the view holder
 * has a brief, and the parent is a PaintingTaskListContainerFragment. With FeatureFlags enabled,
 * it also stops when a taskDialog child is present, or when the remind-me preference is on and the
 * auto-show date is not today. Otherwise it marks the hint as shown, disables the container's tab
 * layout, starts the preview animation, and passes a bitmap of the preview with its screen
 * position to the task action listener. The body makes no suspending calls.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.BitmapTransforms;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.model.CollectDialogViewModel;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.PaintingTaskListFragment$checkConditionToShowHint$2$1", f = "PaintingTaskListFragment.kt", l = {}, m = "invokeSuspend")
public final class PaintingHintCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ PaintingTaskListFragment fragment;
    public final /* synthetic */ PaintingTaskListAdapter.PaintingTaskViewHolder viewHolder;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh instance through create and runs its body at once with Unit as the
        // resumed value.
        return ((PaintingHintCoroutine)create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        PaintingTaskBrief brief;
        View createMeasureView;
        // If the coroutine was resumed with a failure, it is rethrown before any check runs.
        ResultKt.throwOnFailure(result);
        CollectDialogViewModel collectDialogViewModel = this.fragment.collectDialogViewModel;
        if (collectDialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collectDialogViewModel");
            throw null;
        }
        // Both checks short-circuit. When canShowCollectHint is false, currentBrief is not read. A
        // null brief also ends the coroutine with no hint.
        if (!collectDialogViewModel.canShowCollectHint() || (brief = this.viewHolder.currentBrief) == null) {
            return Unit.INSTANCE;
        }
        Fragment parentFragment = this.fragment.getParentFragment();
        PaintingTaskListContainerFragment containerFragment;
        // instanceof is false for a null parent, so a fragment without a parent stops at the null
        // check below.
        if (parentFragment instanceof PaintingTaskListContainerFragment) {
            containerFragment = (PaintingTaskListContainerFragment)parentFragment;
        } else {
            containerFragment = null;
        }
        if (containerFragment == null) {
            return Unit.INSTANCE;
        }
        if (FeatureFlags.isEnabled()) {
            Fragment fragment2 = this.fragment.getParentFragment();
            Fragment taskDialog = null;
            FragmentManager childFragmentManager;
            // A missing parent or child fragment manager leaves taskDialog null, which this code
            // treats as no dialog being shown.
            if (fragment2 != null && (childFragmentManager = fragment2.getChildFragmentManager()) != null) {
                Iterable iterable = childFragmentManager.getFragments();
                if (iterable != null) {
                    Iterator iterator = iterable.iterator();
                    // Scans for the first child fragment tagged taskDialog and stops at the first
                    // match or at the end of the list.
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object obj = iterator.next();
                        if (Intrinsics.areEqual(((Fragment)obj).getTag(), "taskDialog")) {
                            taskDialog = (Fragment)obj;
                            break;
                        }
                    } while (true);
                }
            }
            if (taskDialog != null) {
                return Unit.INSTANCE;
            }
            // For example, with the reminder preference on and prefTaskAutoShowDate different from
            // getTodayString, the hint is skipped. With the reminder off, or the date equal to
            // today, the hint goes ahead.
            if (PreferenceUtils.getBoolean("prefTaskRemindMeOn", false) && !Intrinsics.areEqual(PreferenceUtils.getString("prefTaskAutoShowDate"), CommonUtils.getTodayString())) {
                return Unit.INSTANCE;
            }
        }
        PaintingTaskListAdapter mPaintingTaskAdapter = this.fragment.mPaintingTaskAdapter;
        if (mPaintingTaskAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
            throw null;
        }
        // The measure view is built from the holder before any preference or tab-layout state
        // changes below.
        createMeasureView = mPaintingTaskAdapter.createMeasureView(this.viewHolder, 0);
        View preview = this.viewHolder.previewView;
        // The shown flag is written before the bitmap is captured. If fromView returns null, the
        // hint still counts as shown and the tab layout remains disabled by this method.
        PreferenceUtils.putBoolean("prefHasShownLongPressHint", true);
        int[] location = new int[2];
        // location receives the preview's x and y in screen pixels and is passed as the first
        // argument of onSharePreview.
        preview.getLocationOnScreen(location);
        containerFragment.isTabLayoutEnabled = false;
        this.fragment.taskActionListener.onPreviewAnimate(true, this.viewHolder.itemView, createMeasureView);
        // A null bitmap ends the coroutine after the preview animation has started and without
        // calling onSharePreview.
        Bitmap bmp = BitmapTransforms.fromView(preview);
        if (bmp == null) {
            return Unit.INSTANCE;
        }
        this.fragment.taskActionListener.onSharePreview(location, brief, 0, true, bmp, true);
        return Unit.INSTANCE;
    }

    public PaintingHintCoroutine(PaintingTaskListFragment fragment, PaintingTaskListAdapter.PaintingTaskViewHolder viewHolder, Continuation<? super PaintingHintCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The new instance copies only fragment and viewHolder; the first argument is not used.
        return (Continuation<Unit>)new PaintingHintCoroutine(this.fragment, this.viewHolder, (Continuation)continuation);
    }
}
