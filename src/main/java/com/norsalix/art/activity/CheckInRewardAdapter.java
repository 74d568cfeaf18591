/*
 * Lists painting-task briefs beneath a check-in calendar header at adapter position 0, keeping
 * only briefs whose ids are in a stored reward-task preference set. setItems keeps the full list
 * and publishes its size through the static totalCount, which CheckInViewHolder reads. It then
 * calls filterVisibleBriefs, which passes the filtered list to the base adapter. Item count, view
 * type and brief lookup are shifted by one for the header, and each registered observer is wrapped
 * in HeaderOffsetAdapterObserver.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.HeaderOffsetAdapterObserver;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInRewardAdapter extends PaintingTaskListAdapter {
   @NotNull
   public final Context context;
   @Nullable
   public CheckInRewardAdapter.CheckInRewardListener listener;
   @NotNull
   public List<PaintingTaskBrief> taskBriefs;
   /**
    * Static, so it is shared by every adapter instance; it holds the unfiltered size, and the
    * header refuses picture rewards while it is 0.
    */
   public static int totalCount;
   /**
    * Day to check in on the next header bind; 0 or less means none is pending.
    */
   public int pendingDay;

   public CheckInRewardAdapter(@NotNull Context context) {
      super(context, false, true, false, false, true, 0, false, 0, null, false, false, false, null, false);
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.taskBriefs = EmptyList.INSTANCE;
   }

   public final void filterVisibleBriefs() {
      Iterable<PaintingTaskBrief> briefs = this.taskBriefs;
      List<PaintingTaskBrief> visibleBriefs = new ArrayList<>();
      HashSet rewardTaskIds = PreferenceUtils.getStringSet(this.context, "pref2022XmasCheckInRewardTaskIdSet");

      for (PaintingTaskBrief brief : briefs) {
         if (rewardTaskIds.contains(brief.getId())) {
            visibleBriefs.add(brief);
         }
      }

      // Calls the base setItems directly, because this class's own setItems would overwrite
      // taskBriefs with the filtered list and call back here without end.
      super.setItems(visibleBriefs);
   }

   @Override
   public int getItemCount() {
      return super.getItemCount() + 1;
   }

   @Override
   public boolean isStaggered() {
      return false;
   }

   @Override
   public int getItemViewType(int position) {
      // 14 marks the check-in header and 2 the task rows; onCreateViewHolder tests for 14.
      return position == 0 ? 14 : 2;
   }

   @Override
   @Nullable
   public PaintingTaskBrief getBriefAt(int position) {
      // Positions count the header, so position 1 maps to base position 0, and position 0 maps to
      // -1.
      return super.getBriefAt(position - 1);
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.onBindViewHolder(viewHolder, position);
      if (viewHolder instanceof CheckInViewHolder) {
         if (this.pendingDay > 0) {
            ((CheckInViewHolder)viewHolder).checkInDay(this.pendingDay);
            // Cleared so the check-in runs once; later binds only redraw the saved state.
            this.pendingDay = 0;
         } else {
            ((CheckInViewHolder)viewHolder).refreshCheckInState();
         }
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      if (viewType == 14) {
         View itemView = LayoutInflater.from(this.context).inflate(com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_festival_check_in, parent, false);
         Object serverDate = CheckInViewHolder.serverDateOverride;

         Intrinsics.checkNotNullExpressionValue(itemView, "view");
         return (RecyclerView.ViewHolder)(new CheckInViewHolder(itemView, this.listener));
      } else {
         return super.onCreateViewHolder(parent, viewType);
      }
   }

   @Override
   public void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // Observers are wrapped before they are registered, so change notifications pass through
      // HeaderOffsetAdapterObserver.
      RecyclerView.AdapterDataObserver wrapped = (RecyclerView.AdapterDataObserver)(new HeaderOffsetAdapterObserver(observer));
      super.registerAdapterDataObserver(wrapped);
   }

   @Override
   public final void setItems(@NotNull List<PaintingTaskBrief> originList) {
      Intrinsics.checkNotNullParameter(originList, "originList");
      this.taskBriefs = originList;
      totalCount = this.taskBriefs.size();
      this.filterVisibleBriefs();
   }

   public interface CheckInRewardListener {
      void onCalendarClosed();

      void onAdditionalRewardClick();

      void onDayChecked(int day);

      void onRewardClaimed(int hintCount, int picDay);

      void onRewardsUpdated();
   }
}
