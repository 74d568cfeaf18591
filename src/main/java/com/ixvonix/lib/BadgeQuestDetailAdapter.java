/*
 * Drives a RecyclerView that shows one badge quest: a header row at position 0 followed by the
 * painting tasks held by PaintingTaskListAdapter. The header is bound from taskData and shows the
 * badge image, name and description, progress counted from the quest's id lists, and up to two
 * reward buttons that unlock once the quest is collected. Task rows are shifted down by one, and
 * each bind starts an IO coroutine that loads the task against the quest. Set taskData and
 * listener before rows are created and bound, since the header holder receives listener only when
 * it is created.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;

public final class BadgeQuestDetailAdapter extends PaintingTaskListAdapter {

    public interface BadgeQuestListener {
        void onBackClick();

        void onFirstRewardClick(int count);

        void onSecondRewardClick(int count);

        void onOtherBadgeClick();

        void onHelpClick();
    }

    @NotNull
    public final Context context;
    public final boolean highlight;

    /**
     * Quest shown by the header and passed to each task load; while it is null, the header is left
     * unbound and task rows start no load.
     */
    @Nullable
    public BadgeInfo taskData;

    /**
     * Read only in onCreateViewHolder and handed to the header holder as a reference value, so
     * assigning it after the header exists does not reach that holder.
     */
    @Nullable
    public BadgeQuestListener listener;
    /**
     * Set to true in the constructor and never changed; isStaggered reports it.
     */
    public final boolean headerVisible;

    public BadgeQuestDetailAdapter(@NotNull Context context, @Nullable LifecycleOwner lifecycleOwner, boolean highlight) {
        // highlight is stored here only to be forwarded to the header holder; the arguments passed
        // to the base adapter are fixed.
        super(context, false, true, true, true, false, 0, false, 0, lifecycleOwner, false, false, false, null, true, 12704);
        this.context = context;
        this.highlight = highlight;
        this.headerVisible = true;
    }

    @Override
    public final int getItemCount() {
        // Adds one row for the header at position 0, so three tasks give a count of 4.
        return super.getItemCount() + 1;
    }

    @Override
    public final boolean isStaggered() {
        return this.headerVisible;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 gets header type 27, which onCreateViewHolder maps to the header layout.
        if (position == 0) {
            return 27;
        }
        return super.getItemViewType(position);
    }

    // Position 0 holds the header, so task items are shifted by one.
    @Override
    @Nullable
    public final PaintingTaskBrief getBriefAt(int index) {
        return super.getBriefAt(index - 1);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        BadgeInfo questData;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        // Base binding runs first for every holder, and the branches below add the badge-specific
        // state on top.
        super.onBindViewHolder(holder, position);
        if (holder instanceof BadgeQuestHeaderViewHolder) {
            BadgeInfo quest = this.taskData;
            if (quest != null) {
                BadgeQuestHeaderViewHolder viewHolder = (BadgeQuestHeaderViewHolder) holder;
                viewHolder.badgeId = quest.id;
                // Images load only while the holder's context still belongs to a live activity, so
                // Glide is not started for a finished screen.
                if (ContextUtils.isActivityAlive(viewHolder.itemView.getContext())) {
                    Glide.with(viewHolder.itemView.getContext()).load(quest.img).into(viewHolder.badgeImage);
                    Glide.with(viewHolder.itemView.getContext()).load(quest.img).into(viewHolder.badgeImageBackground);
                }
                viewHolder.titleText.setText(quest.name);
                viewHolder.descriptionText.setText(quest.description);
                // Progress and total come from counting ids: finished "1,2" and all "1,2,3,4" put
                // 2 of 4 on the bar and in the texts.
                int progress = countIds(quest.finishedTaskIdList);
                int total = countIds(quest.taskIdList);
                viewHolder.progressBar.setMax(total);
                viewHolder.progressBar.setProgress(progress);
                viewHolder.progressText.setText(String.valueOf(progress));
                viewHolder.totalText.setText(viewHolder.itemView.getContext().getString(R.string.over_n, Integer.valueOf(total)));
                // With the new style on, a full count recolors totalText; when both lists are
                // empty, 0 equals 0 and the quest also counts as complete.
                if (FeatureFlags.isNewStyleEnabled() && progress == total) {
                    TextView textView = viewHolder.totalText;
                    Context context = viewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    textView.setTextColor(context.getResources().getColor(R.color.badge_quest_detail_complete_text_color, context.getTheme()));
                }
                // A non-null collectedTime marks the quest as collected: the progress group is
                // hidden (GONE) and the reward buttons may be enabled.
                boolean completed = quest.collectedTime != null;
                viewHolder.progressGroup.setVisibility(completed ? 8 : 0);
                View view = viewHolder.rewardTitle;
                if (view != null) {
                    view.setVisibility(0);
                }
                View view2 = viewHolder.rewardDivider;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                // A reward shows only when its count is positive, is enabled only when the quest
                // is collected and its rewarded flag is still 0, and gets a click listener only
                // when enabled.
                if (quest.hintRewardCount > 0) {
                    boolean firstClaimed = quest.hintRewarded != 0;
                    boolean firstEnabled = false;
                    if (completed && !firstClaimed) {
                        firstEnabled = true;
                    }
                    viewHolder.firstRewardButton.setVisibility(0);
                    viewHolder.firstRewardButton.setEnabled(firstEnabled);
                    viewHolder.firstRewardIcon.setEnabled(firstEnabled);
                    viewHolder.firstRewardCountText.setEnabled(firstEnabled);
                    viewHolder.firstRewardCountText.setText(viewHolder.itemView.getContext().getString(R.string.multiply_n, Integer.valueOf(quest.hintRewardCount)));
                    if (firstEnabled) {
                        viewHolder.firstRewardButton.setOnClickListener(new ClickDispatcher2(20, viewHolder, quest));
                    }
                } else {
                    viewHolder.firstRewardButton.setVisibility(8);
                }
                // The second reward follows the same rule, using adRewardCount and adRewarded.
                if (quest.adRewardCount > 0) {
                    boolean secondClaimed = quest.adRewarded != 0;
                    boolean secondEnabled = false;
                    if (completed && !secondClaimed) {
                        secondEnabled = true;
                    }
                    viewHolder.secondRewardButton.setVisibility(0);
                    viewHolder.secondRewardButton.setEnabled(secondEnabled);
                    viewHolder.secondRewardIcon.setEnabled(secondEnabled);
                    viewHolder.secondRewardCountText.setEnabled(secondEnabled);
                    viewHolder.secondRewardCountText.setText(viewHolder.itemView.getContext().getString(R.string.multiply_n, Integer.valueOf(quest.adRewardCount)));
                    if (secondEnabled) {
                        viewHolder.secondRewardButton.setOnClickListener(new ActionClickListener(13, viewHolder, quest));
                    }
                } else {
                    viewHolder.secondRewardButton.setVisibility(8);
                }
                View otherBadgeView = viewHolder.otherBadgeView;
                Intrinsics.checkNotNullExpressionValue(otherBadgeView, "otherBadgeView");
                // The view is made visible and the show event logged only on the change from
                // hidden, so rebinding a holder whose view is already visible logs nothing more.
                if (!(otherBadgeView.getVisibility() == 0) && viewHolder.showOtherBadge) {
                    View otherBadgeView2 = viewHolder.otherBadgeView;
                    Intrinsics.checkNotNullExpressionValue(otherBadgeView2, "otherBadgeView");
                    otherBadgeView2.setVisibility(0);
                    EventLogger.logEvent("ViewOtherBadgeTask_Show");
                }
                viewHolder.otherBadgeView.setOnClickListener(new BadgeClickListener(viewHolder, 1));
            }
        } else if ((holder instanceof BadgeQuestTaskViewHolder) && (questData = this.taskData) != null) {
            // getBriefAt subtracts one, so adapter position 3 reads task index 2.
            PaintingTaskBrief brief = getBriefAt(position);
            if (brief != null) {
                // Each bind launches the load on Dispatchers.IO in a new scope with its own Job,
                // passing the quest, the brief and the holder.
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new TaskLoadCoroutine(questData, brief, (BadgeQuestTaskViewHolder) holder, null));
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Types 2 and 3 share the task layout, and the holder gets 1 for type 3 and 0 for type 2;
        // type 27 builds the header and every other type goes to the base adapter.
        if (viewType == 2 || viewType == 3) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.layout_badge_quest_task_item, parent, false);
            return new BadgeQuestTaskViewHolder(view, this.taskListener, viewType == 3 ? 1 : 0);
        } else if (viewType != 27) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            View view2 = LayoutInflater.from(this.context).inflate(R.layout.layout_badge_quest_detail_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view2, "view");
            return new BadgeQuestHeaderViewHolder(view2, this.highlight, this.listener);
        }
    }

    @Override
    public final void setItems(@NotNull List<PaintingTaskBrief> originList) {
        Intrinsics.checkNotNullParameter(originList, "originList");
        super.setItems(originList);
        // Notifies after the base update so every row, header included, rebinds against the new
        // list.
        notifyDataSetChanged();
    }

    /** Number of ids in a badge's ", "-joined task id list. */
    private static int countIds(String idList) {
        // Null or blank input counts as 0; otherwise split drops trailing empty parts, so "a,b,"
        // counts 2 while "a,,b" counts 3.
        if (idList == null || idList.trim().isEmpty()) {
            return 0;
        }
        return idList.split(",").length;
    }
}
