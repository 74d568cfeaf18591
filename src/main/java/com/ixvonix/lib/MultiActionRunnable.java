/*
 * Runnable that carries an opcode and two untyped slots, target and argument, and in run casts
 * them to the types that opcode expects before touching the UI. The six handled opcodes adjust a
 * tips icon margin and start a coroutine, show a calendar guide dialog, paint a gradient on a
 * dialog title, fill an exhibition adapter, start a view animation, or load an image with Glide.
 * Because the slots are cast per opcode, the caller must pair each opcode with matching objects,
 * or run throws ClassCastException.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MultiActionRunnable implements Runnable {
    /**
     * Set once in the constructor along with the two slots and never changed, so a given instance
     * always runs the same branch.
     */
    public final int opcode;
    /**
     * Most branches put the owning object here; opcode 10 instead puts the anchor view here and
     * the activity in argument.
     */
    public final Object target;
    public final Object argument;

    public MultiActionRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each opcode has its own branch; any other value does nothing.
        switch (this.opcode) {
            // Target is the CardEventActivity and argument is its CardEventInfo;
            // checkNotNullParameter throws if either is null.
            case 9 -> {
                CardEventActivity this$0 = (CardEventActivity) this.target;
                CardEventInfo eventInfo = (CardEventInfo) this.argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                View tipsIcon = this$0.couponsTipsIcon;
                // A missing icon, or layout params that are not ConstraintLayout params, skips the
                // margin change but still reaches the coroutine launch.
                ViewGroup.LayoutParams layoutParams = tipsIcon != null ? tipsIcon.getLayoutParams() : null;
                ConstraintLayout.LayoutParams lp = layoutParams instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) layoutParams
                        : null;
                if (lp != null) {
                    float buttonPriceGroupHeight = DensityUtils.dpToPx(64.0f);
                    View tvPrice = this$0.tvPrice;
                    if (tvPrice == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                        throw null;
                    }
                    // Subtracts the measured price and unlock heights from a 64dp group, halves
                    // the remainder and adds 20dp; before layout both heights are 0, so the margin
                    // is 20dp plus 32dp, 52dp in total.
                    float appWallButtonPriceGroupHeight = buttonPriceGroupHeight - tvPrice.getHeight();
                    View tvUnlockAll = this$0.tvUnlockAll;
                    if (tvUnlockAll == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvUnlockAll");
                        throw null;
                    }
                    float appWallButtonUnlockHeight = appWallButtonPriceGroupHeight - tvUnlockAll.getHeight();
                    float appWallButtonUnlockHeightHalf = appWallButtonUnlockHeight / 2;
                    int bottomMargin = (int) (DensityUtils.dpToPx(20.0f) + appWallButtonUnlockHeightHalf);
                    // The value is stored negated on the layout params, which setLayoutParams then
                    // reapplies to the icon.
                    lp.bottomMargin = -bottomMargin;
                    View tipsIconView = this$0.couponsTipsIcon;
                    if (tipsIconView != null) {
                        tipsIconView.setLayoutParams(lp);
                    }
                }
                // Runs CardEventSetupTask in the activity's lifecycleScope, so it is cancelled
                // when the activity is destroyed; the margin work above finishes before it starts.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardEventSetupTask(this$0, eventInfo, null));
            }
            case 10 -> {
                View anchorView = (View) this.target;
                PaintingTaskListActivity activity = (PaintingTaskListActivity) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Takes the anchor's x position on screen and adds half its width, which gives its
                // horizontal center; an anchor at x 100 with width 80 gives 140.
                int[] intArray = new int[2];
                anchorView.getLocationOnScreen(intArray);
                int position = intArray[0];
                int halfWidth = anchorView.getWidth() / 2;
                int marginStart = position + halfWidth;

                CalendarGuideDialog dialog = new CalendarGuideDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("marginStart", marginStart);
                dialog.setArguments(bundle);
                // The listener is built with the activity, and the tag daily_guide lets the
                // fragment manager find the shown dialog.
                dialog.dismissListener = new CalendarGuideDialogListener(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                dialog.show(supportFragmentManager, "daily_guide");
            }
            case 12 -> {
                CheckInRewardDialog dialog = (CheckInRewardDialog) this.target;
                FragmentActivity parentActivity = (FragmentActivity) this.argument;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");

                TextView titleForHeight = dialog.tvTitle;
                if (titleForHeight == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    throw null;
                }
                // The gradient runs top to bottom over the title's current height between the two
                // title colors; CLAMP repeats the end colors outside that span, and null positions
                // spread the colors evenly.
                float titleHeight = titleForHeight.getHeight();
                LinearGradient linearGradient = null;
                int[] textPaint = {ContextCompat.getColor((Context) parentActivity, (int) R.color.check_in_reward_dialog_title_start), ContextCompat.getColor((Context) parentActivity, (int) R.color.check_in_reward_dialog_title_end)};
                linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, titleHeight, textPaint, null, Shader.TileMode.CLAMP);
                TextView titleForShader = dialog.tvTitle;
                if (titleForShader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    throw null;
                }
                titleForShader.getPaint().setShader(linearGradient);
                TextView titleForInvalidate = dialog.tvTitle;
                if (titleForInvalidate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    throw null;
                }
                // Setting a shader on the paint does not redraw the text by itself, so invalidate
                // schedules a new draw.
                titleForInvalidate.invalidate();
            }
            case 13 -> {
                DiscoverFragment fragment = (DiscoverFragment) this.target;
                List<PaintingTaskBrief> resultS = (List) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExhibitionAdapter exhibitionAdapter = fragment.getExhibitionAdapter();
                ArrayList<ItemExhibitionInfo> list;
                // Each brief becomes an ItemExhibitionInfo with 0 as its first value; a null
                // result passes null to setItems rather than an empty list.
                if (resultS != null) {
                    // collectionSizeOrDefault returns the list size here, so the ArrayList starts
                    // with room for every item.
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resultS, 10));
                    for (PaintingTaskBrief paintingTasksBrief : resultS) {
                        list.add(new ItemExhibitionInfo(0, paintingTasksBrief));
                    }
                } else {
                    list = null;
                }
                exhibitionAdapter.setItems(list);

                FragmentDiscoverBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The default position and the visibility are set after the items are in place,
                // and updateFlopCount runs last, once the list is shown; 0 is View.VISIBLE.
                binding.rvExhibition.setDefaultPosition(1);

                FragmentDiscoverBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding2.rvExhibition;
                Intrinsics.checkNotNullExpressionValue(view, "binding.rvExhibition");
                view.setVisibility(0);
                DiscoverFragment.updateFlopCount(fragment);
            }
            case 14 -> {
                RewardViewHolder holder = (RewardViewHolder) this.target;
                Animation animation = (Animation) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // A null main layout throws UninitializedPropertyAccessException before any
                // animation starts.
                View container = holder.layoutMain;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                    throw null;
                }
                container.startAnimation(animation);
            }
            case 15 -> {
                ConstellationsRewardTaskAnimationView animationView = (ConstellationsRewardTaskAnimationView) this.target;
                String uri = (String) this.argument;
                Intrinsics.checkNotNullParameter(animationView, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                // Loads only when ContextUtils.isActivityAlive reports true for the image view's
                // context.
                if (ContextUtils.isActivityAlive(animationView.imageView.getContext())) {
                    int width = animationView.imageView.getWidth();
                    // Uses the view width capped at 512, or 512 while the width is still 0; width
                    // 300 gives 300 by 533, and width 1080 gives 512 by 910 after the float is
                    // truncated.
                    int size = 512;
                    if (width > 0) {
                        size = Math.min(animationView.imageView.getWidth(), 512);
                    }
                    // 9:16 portrait frame
                    int height = (int) ((float) size * 16.0f / 9.0f);
                    ((RequestBuilder) Glide.with((Context) animationView.imageView.getContext()).load(uri).override(size, height)).into(animationView.imageView);
                }
            }
        }
    }
}
