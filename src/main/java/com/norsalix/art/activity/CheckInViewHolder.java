/*
 * Drives the check-in calendar card shown as the adapter's header, keeping its state in two
 * preference string sets: one of checked day-of-month numbers and one of claimed milestone reward
 * keys. The constructor binds the views, wires click listeners, builds a repeating pulse animator
 * and renders the current state. checkInDay records a day, notifies the listener and redraws
 * through refreshCheckInState and refreshRewardButtons, each of which re-reads the preferences on
 * every call. The current day comes from Companion.currentDayOfMonth, which can take it from the
 * static serverDateOverride instead of the device clock.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AnimationUpdateListener2;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.ToastHelper;
import kotlin.Triple;
import com.norsalix.art.view.CheckInDayView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final AppCompatTextView subtitleView;
   @NotNull
   public final AppCompatTextView checkInButton;
   @NotNull
   public final ViewGroup reward7Group;
   @NotNull
   public final ViewGroup reward15Group;
   @NotNull
   public final ViewGroup reward25Group;
   @NotNull
   public final ConstraintLayout calendarLayout;
   @Nullable
   public final CheckInRewardAdapter.CheckInRewardListener listener;
   /**
    * Repeats endlessly while any milestone is claimable; refreshRewardButtons starts or cancels
    * it, and the detach listener cancels it.
    */
   @NotNull
   public final ValueAnimator pulseAnimator;
   /**
    * Static and shared by all holders; currentDayOfMonth reads only its third component, taking it
    * as the day of the month.
    */
   @Nullable
   public static Triple<Integer, Integer, Integer> serverDateOverride;

   /**
    * Does nothing when no CheckInDayView in the calendar has a day count equal to day.
    */
   public final void checkInDay(int day) {
      Iterator<View> children = ViewGroupKt.getChildren(this.calendarLayout).iterator();

      View found;
      while(true) {
         if (!children.hasNext()) {
            found = null;
            break;
         }

         View child = children.next();
         // The first match in the layout's child order wins.
         if (child instanceof CheckInDayView && ((CheckInDayView)child).getDayCount() == day) {
            found = child;
            break;
         }
      }

      CheckInDayView dayView = found instanceof CheckInDayView ? (CheckInDayView)found : null;
      if (dayView != null) {
         // A picture reward needs task briefs; when the adapter saw none, the check-in is refused
         // with a toast and nothing is recorded.
         if (dayView.getPicRewardCount() > 0 && CheckInRewardAdapter.totalCount == 0) {
            Context toastContext = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(toastContext, "itemView.context");
            String message = this.itemView.getContext().getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.toast_message_reward_pic_failed);
            Intrinsics.checkNotNullExpressionValue(message, "itemView.context.getStri…essage_reward_pic_failed)");
            ToastHelper.Companion.makeText(toastContext, message, 1).show();
         } else {
            CheckInRewardAdapter.CheckInRewardListener rewardListener = this.listener;
            if (rewardListener != null) {
               // picDay is the day's count only when the day grants a picture, otherwise 0; for
               // example, day 5 with 2 hints and a picture reports (2, 5). With a null listener no
               // one is told, but the day is still recorded.
               rewardListener.onRewardClaimed(dayView.getHintRewardCount(), dayView.getPicRewardCount() > 0 ? dayView.getDayCount() : 0);
            }

            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            HashSet<String> checkedDays = PreferenceUtils.getStringSet(context, "pref2022XmasCheckInDaySet");
            // Because this is a set, checking the same day twice leaves the count unchanged.
            checkedDays.add(String.valueOf(day));
            context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Written back before the refreshes below, since both of them re-read this preference.
            PreferenceUtils.putStringSet(context, "pref2022XmasCheckInDaySet", checkedDays);
            this.refreshCheckInState();
            this.refreshRewardButtons();
            Bundle bundle = new Bundle();
            // Logs the number of distinct days checked, not the day itself: checking day 5 after
            // days 1 and 3 logs 3.
            bundle.putInt("day", checkedDays.size());
            EventLogger.logEvent(bundle, "CheckinEvent_Count");
         }
      }
   }

   /**
    * Adds a reward key to the claimed set; refreshRewardButtons disables a milestone once its key
    * (7_days, 15_days or 25_days) is present.
    */
   public final void saveRewardClaim(String rewardKey) {
      Context context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      HashSet<String> claimedRewards = PreferenceUtils.getStringSet(context, "pref2022XmasCheckInRewardSet");
      claimedRewards.add(rewardKey);
      context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      PreferenceUtils.putStringSet(context, "pref2022XmasCheckInRewardSet", claimedRewards);
   }

   public final void refreshCheckInState() {
      Context context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      HashSet<String> checkedDays = PreferenceUtils.getStringSet(context, "pref2022XmasCheckInDaySet");
      this.subtitleView.setText((CharSequence)this.itemView.getContext().getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.check_in_reward_subtitle, new Object[]{checkedDays.size()}));
      context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      int todayDay = Companion.currentDayOfMonth(context);
      // Keys are day-of-month strings, so the button turns off once today's number is in the set.
      boolean todayChecked = checkedDays.contains(String.valueOf(todayDay));
      this.checkInButton.setEnabled(!todayChecked);
      Iterator<View> children = ViewGroupKt.getChildren(this.calendarLayout).iterator();

      while(children.hasNext()) {
         View child = children.next();
         if (child instanceof CheckInDayView) {
            ((CheckInDayView)child).updateState();
         }
      }

   }

   public final void refreshRewardButtons() {
      Context context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      HashSet<String> checkedDays = PreferenceUtils.getStringSet(context, "pref2022XmasCheckInDaySet");
      context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      HashSet<String> claimedRewards = PreferenceUtils.getStringSet(context, "pref2022XmasCheckInRewardSet");
      boolean hasAnyClaimable = false;
      boolean enabled;
      // A milestone is claimable once at least that many distinct days are checked and its key is
      // unclaimed; with 16 days and only 7_days claimed, 7 is off, 15 is on and 25 is off.
      if (checkedDays.size() >= 7 && !claimedRewards.contains("7_days")) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.reward7Group.setEnabled(enabled);
      if (checkedDays.size() >= 15 && !claimedRewards.contains("15_days")) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.reward15Group.setEnabled(enabled);
      if (checkedDays.size() >= 25 && !claimedRewards.contains("25_days")) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.reward25Group.setEnabled(enabled);
      // Reads back the states just set, so one claimable milestone is enough to keep the pulse
      // running.
      if (this.reward7Group.isEnabled() || this.reward15Group.isEnabled() || this.reward25Group.isEnabled()) {
         hasAnyClaimable = true;
      }

      if (hasAnyClaimable) {
         this.pulseAnimator.start();
      } else {
         this.pulseAnimator.cancel();
      }

   }

   public CheckInViewHolder(@NotNull View itemView, @Nullable CheckInRewardAdapter.CheckInRewardListener listener) {
      super(itemView);
      this.listener = listener;
      View findViewById = itemView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.tv_reward_subtitle);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_reward_subtitle)");
      // Each lookup is null-checked before the cast, so a layout lacking any of these ids fails
      // here with an exception.
      this.subtitleView = (AppCompatTextView)findViewById;
      findViewById = itemView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.tv_check_in);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_check_in)");
      this.checkInButton = (AppCompatTextView)findViewById;
      findViewById = itemView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.cl_reward_7_days);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cl_reward_7_days)");
      this.reward7Group = (ViewGroup)findViewById;
      findViewById = itemView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.cl_reward_15_days);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cl_reward_15_days)");
      this.reward15Group = (ViewGroup)findViewById;
      findViewById = itemView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.cl_reward_25_days);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cl_reward_25_days)");
      this.reward25Group = (ViewGroup)findViewById;
      findViewById = itemView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.cl_calendar);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cl_calendar)");
      this.calendarLayout = (ConstraintLayout)findViewById;
      // Each milestone group gets its own listener object holding this holder; what happens on
      // click is defined in those listener classes.
      this.reward7Group.setOnClickListener(new ClickDispatcher(this, 12));
      this.reward15Group.setOnClickListener(new PreviewClickListener(this, 14));
      this.reward25Group.setOnClickListener(new ClickRouter(this, 11));
      Iterator<View> children = ViewGroupKt.getChildren(this.calendarLayout).iterator();

      while(children.hasNext()) {
         View child = children.next();
         if (child instanceof CheckInDayView) {
            // Every day cell gets a listener holding both this holder and itemView.
            child.setOnClickListener(new ItemClickListener(1, this, itemView));
         }
      }

      this.checkInButton.setOnClickListener(new ClickHandler2(3, itemView, this));
      // Keyframes are evenly spaced in animation fraction: 1.0 up to fraction 0.5, then 0.9, 1.06,
      // 0.9, 1.06 and back to 1.0, with each cycle lasting 2000 ms.
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.9F, 1.06F, 0.9F, 1.06F, 1.0F});
      // -1 is ValueAnimator.INFINITE, so only cancel stops it.
      animator.setRepeatCount(-1);
      animator.setDuration(2000L);
      animator.addUpdateListener(new AnimationUpdateListener2(this, 2));
      this.pulseAnimator = animator;
      // Re-attaching re-evaluates the milestones and may restart the pulse; detaching cancels it
      // so it does not keep running off screen.
      itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View v) {
            CheckInViewHolder.this.refreshRewardButtons();
         }

         @Override
         public void onViewDetachedFromWindow(View v) {
            CheckInViewHolder.this.pulseAnimator.cancel();
         }
      });
      // Renders the saved state at creation, before the adapter's first bind.
      this.refreshCheckInState();
      this.refreshRewardButtons();
   }

   public static final class Companion {
      // Uses the server-provided day when enabled and available, otherwise the device calendar
      public static int currentDayOfMonth(@NotNull Context context) {
         // The preference defaults to true, so the override is used whenever it is set, unless
         // this preference has been turned off.
         boolean useServerData = PreferenceUtils.getBoolean(context, "prefCheckServerData", true);
         Calendar calendar;
         if (!useServerData) {
            calendar = Calendar.getInstance();
            // Field 5 is Calendar.DAY_OF_MONTH, 1 to 31 in the device's default time zone.
            return calendar.get(5);
         } else {
            Triple serverDate = CheckInViewHolder.serverDateOverride;
            if (serverDate != null) {
               // Only the third component is read here.
               return ((Number)serverDate.getThird()).intValue();
            }

            calendar = Calendar.getInstance();
            return calendar.get(5);
         }
      }
   }
}
