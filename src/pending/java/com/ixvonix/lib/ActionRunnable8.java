/*
 * Runnable that stores a mode number, two objects and a flag, and on run picks one of four actions
 * by mode: the static x6.a call, the reward-notify animation of PaintingTaskActivity, a download
 * notification on DownloadDispatcher, or the static MRAIDView.e call. What target and payload hold
 * depends on mode, so each branch casts them to its own types. A mismatch therefore fails with
 * ClassCastException when run, not when built. The four-argument constructor takes mode from the
 * caller, while the three-argument one always sets mode 3.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.inmobi.media.z6;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.CardEventSaveInfo;
import com.norsalix.art.view.RewardNotifyView;
import com.tonyodev.fetch2.Download;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable8 implements Runnable {
    /**
     * Picks the branch in run: 0, 1 and 2 have their own cases, and every other value, including
     * the 3 set by the MRAIDView constructor, takes the default branch.
     */
    public final int mode;
    /**
     * Cast per mode in run: x6 for mode 0, the target View for mode 1, DownloadDispatcher for mode
     * 2, and MRAIDView otherwise.
     */
    public final Object target;
    /**
     * Cast per mode in run: z6, the PaintingTaskActivity, the Download, or the String passed to
     * MRAIDView.e.
     */
    public final Object payload;
    /**
     * Last argument of the chosen action: isEvent in mode 1, the queued value in mode 2, and the
     * boolean passed to x6.a or MRAIDView.e.
     */
    public final boolean flag;

    public ActionRunnable8(int mode, Object target, Object payload, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.inmobi.media.x6.a((com.inmobi.media.x6) this.target, (z6) this.payload, this.flag);
                return;
            case 1: {
                View currentView = (View) this.target;
                PaintingTaskActivity this$0 = (PaintingTaskActivity) this.payload;
                boolean isEvent = this.flag;
                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(currentView, "$currentView");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A zero-width target gives nothing to aim at, so the notify view is hidden at
                // once. Unlike the zero-width notify view case below, this path calls
                // updateHintReward even when isEvent is true and never touches the card event
                // counter.
                if (currentView.getWidth() == 0) {
                    // rewardNotifyView is re-checked on every read because it is a
                    // late-initialized property; reading it before the activity sets it throws
                    // UninitializedPropertyAccessException.
                    View notifyView = this$0.rewardNotifyView;
                    if (notifyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    notifyView.setVisibility(View.GONE);
                    this$0.isCardEventMode = false;
                    this$0.updateHintReward();
                } else {
                    // Centre of the target in its parent's coordinates. getWidth()/2 is integer
                    // division, so an odd size drops half a pixel: x 100 and width 41 give 120,
                    // not 120.5.
                    float targetCenterX = currentView.getX() + currentView.getWidth() / 2;
                    float targetCenterY = currentView.getY() + currentView.getHeight() / 2;
                    View notifyView = this$0.rewardNotifyView;
                    if (notifyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    float notifyX = notifyView.getX();
                    View notifyView1 = this$0.rewardNotifyView;
                    if (notifyView1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    float notifyCenterX = notifyX + notifyView1.getWidth() / 2;
                    View notifyView2 = this$0.rewardNotifyView;
                    if (notifyView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    float notifyY = notifyView2.getY();
                    View notifyView3 = this$0.rewardNotifyView;
                    if (notifyView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    float notifyCenterY = notifyY + notifyView3.getHeight() / 2;
                    // Offset that moves the notify view's centre onto the target's centre: a
                    // target centre of (300, 500) and a notify centre of (200, 100) give a
                    // translation of (100, 400).
                    float translationX = targetCenterX - notifyCenterX;
                    float translationY = targetCenterY - notifyCenterY;
                    View notifyView4 = this$0.rewardNotifyView;
                    if (notifyView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    // A zero-width notify view would make the scale below infinite, so it is
                    // hidden directly instead of being animated.
                    if (notifyView4.getWidth() != 0) {
                        float targetWidth = currentView.getWidth();
                        View notifyView5 = this$0.rewardNotifyView;
                        if (notifyView5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                            throw null;
                        }
                        // Scale that makes the notify view as wide as the target: a 60 px target
                        // and a 240 px notify view give 0.25. Both axes use this value, so the
                        // height keeps the notify view's own aspect ratio.
                        float scale = targetWidth / notifyView5.getWidth();
                        RewardNotifyView animatedView = this$0.rewardNotifyView;
                        if (animatedView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                            throw null;
                        }
                        // Fly the notify view onto the current view while fading it out
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(animatedView,
                                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0F),
                                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX),
                                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY),
                                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
                        // Plays once over 500 ms at constant speed. RewardNotifyAnimatorListener
                        // receives the activity and isEvent to act when the animation ends.
                        animator.setRepeatCount(0);
                        animator.setDuration(500L);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addListener(new RewardNotifyAnimatorListener(this$0, isEvent));
                        animator.start();
                    } else {
                        View hiddenView = this$0.rewardNotifyView;
                        if (hiddenView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                            throw null;
                        }
                        hiddenView.setVisibility(View.GONE);
                        this$0.isCardEventMode = false;
                        // Without a card event, only the hint reward display is refreshed. With
                        // one, lotteryPropsCount is added to the active event and its item counter
                        // text is rewritten instead.
                        if (!isEvent) {
                            this$0.updateHintReward();
                        } else {
                            CardEventInfo.Companion companion = CardEventInfo.Companion;
                            CardEventInfo activateEvent = companion.getActivateEvent();
                            // With no active event, nothing is added and the counter text stays as
                            // it was.
                            if (activateEvent != null) {
                                activateEvent.addItem(this$0.lotteryPropsCount);
                                int itemCount;
                                // Normally the count comes from the active event's saved info and
                                // falls back to 0 when the event or its saved info is missing.
                                // When FALSE_16 is set, the count is read through PreferenceUtils
                                // under prefEventsPropsCount.
                                if (!BooleanConstants.FALSE_16) {
                                    CardEventInfo activateEvent1 = companion.getActivateEvent();
                                    if (activateEvent1 != null) {
                                        CardEventSaveInfo cardEventSaveInfo = activateEvent1.getCardEventSaveInfo();
                                        if (cardEventSaveInfo != null) {
                                            itemCount = cardEventSaveInfo.getItemCount();
                                        } else {
                                            itemCount = 0;
                                        }
                                    } else {
                                        itemCount = 0;
                                    }
                                } else {
                                    itemCount = PreferenceUtils.getInt(this$0, 0, "prefEventsPropsCount");
                                }
                                TextView itemCountView = this$0.tvCardEventItemCount;
                                if (itemCountView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvCardEventItemCount");
                                    throw null;
                                }
                                // The count fills the placeholder of the
                                // watch_ad_to_unlock_dialog_button_diamond_count string.
                                itemCountView.setText(this$0.getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count,
                                        Integer.valueOf(itemCount)));
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                DownloadDispatcher dispatcher = (DownloadDispatcher) this.target;
                Download download = (Download) this.payload;
                boolean queued = this.flag;
                // Only download is null-checked; a null dispatcher fails on the call below with
                // NullPointerException.
                Intrinsics.checkNotNullParameter(download, "$download");
                dispatcher.notifyDownload(download, queued);
                return;
            }
            default:
                // Reached for mode 3 and any unlisted mode; here the flag is passed before the
                // String payload.
                MRAIDView.e((MRAIDView) this.target, this.flag, (String) this.payload);
                return;
        }
    }

    /**
     * Fixes mode at 3 so that run takes the default branch; the parameter order (target, flag,
     * payload) follows the argument order of MRAIDView.e.
     */
    public ActionRunnable8(MRAIDView target, boolean flag, String payload) {
        this.mode = 3;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }
}
