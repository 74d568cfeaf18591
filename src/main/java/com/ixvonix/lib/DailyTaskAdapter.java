package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The daily tab's picture grid (PaintingTaskFragment). Position 0 is today's picture, shown full
 * width (TodayViewHolder); a brief with a blank id is the title row above the earlier days, also
 * full width; every other brief is one day's picture, half width (DateViewHolder, bound by the
 * base adapter plus its date label). PaintingSpanSizeLookup widens types 1 and 3.
 *
 * Before the daily list arrives the fragment shows placeholders through setItems; the paged list
 * comes through submitTasks.
 */
public final class DailyTaskAdapter extends PaintingTaskListAdapter {
    /**
     * View types. Position 0 is always TYPE_TODAY, whatever brief sits there.
     */
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_DATE = 2;
    public static final int TYPE_TITLE = 3;

    @NotNull
    public final Context activityContext;
    /** Subscribers pay half the diamond price (see DailyTaskClickListener); rows show that price. */
    public boolean subscribed;
    /** The latest state of HintRewardViewModel's hint reward, as the fragment observes it. */
    public boolean hintRewardState;
    /** The "yyyy-MM-dd" dates whose daily reward was handed out (BannerThemes.getRewardedDates). */
    @NotNull
    public final ArrayList<String> rewardedDates = new ArrayList<>();
    /** The month rows the user folded up; DailyTaskAdapterFilter drops the days of their month. */
    @NotNull
    public final LinkedHashSet<PaintingTaskBrief> selectedKeys = new LinkedHashSet<>();
    @Nullable
    public PaintingTaskListAdapter.TaskActionListener taskClickListener;
    /** The last paged list handed in, kept when a feature needs to read it later. */
    @Nullable
    public PagedList<PaintingTaskBrief> pagedList;

    public DailyTaskAdapter(@NotNull Context context) {
        super(context, false, true, false, false, true, 2, false, 0, null, false, false, false, null, false);
        activityContext = context;
    }

    @Override
    @Nullable
    public final PaintingTaskListAdapter.TaskActionListener getTaskListener() {
        return taskClickListener;
    }

    public final void submitTasks(@Nullable PagedList<PaintingTaskBrief> list) {
        submitList(list);
    }

    public final void setUnlockTaskInfos(@NotNull List<UnlockTaskInfo> infos) {
        updateUnlockTasks(infos);
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is TYPE_TODAY even for a placeholder or a blank-id brief.
        if (position == 0) {
            return TYPE_TODAY;
        }
        PaintingTaskBrief brief = getBriefAt(position);
        // trim makes a whitespace-only id a title too; a brief not loaded yet (null) counts as a
        // date row.
        if (brief != null && brief.getId().trim().isEmpty()) {
            return TYPE_TITLE;
        }
        return TYPE_DATE;
    }

    @Override
    public final boolean isStaggered() {
        return false;
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        if (viewType == TYPE_TODAY) {
            View itemView = inflater.inflate(R.layout.layout_daily_task_today_item, parent, false);
            // Holders take taskClickListener as it is at creation; setting it later leaves
            // existing holders with the old value.
            return new TodayViewHolder(itemView, taskClickListener);
        }
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(inflater.inflate(R.layout.layout_daily_task_title_item, parent, false));
        }
        return new DateViewHolder(inflater.inflate(R.layout.layout_daily_task_date_item, parent, false), taskClickListener);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        PaintingTaskBrief brief = getBriefAt(position);
        // Null when the item is not loaded; the holder then keeps whatever it showed before.
        if (brief == null) {
            return;
        }
        if (holder instanceof TodayViewHolder) {
            ((TodayViewHolder) holder).bind(brief, position, this);
            return;
        }
        if (holder instanceof TitleViewHolder) {
            // Title rows have nothing to bind.
            return;
        }
        // setDiscounted is set before every base bind, so a change of subscribed shows on rows as
        // they rebind.
        setDiscounted(subscribed);
        super.onBindViewHolder(holder, position);
        if (holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            dateHolder.dateLabelView.setText(formatDate(dateHolder.itemView.getContext(), brief));
            // Days whose reward is still open carry the lock where the build shows one.
            boolean locked = FeatureFlags.hasDailyLockIcon() && !"invalid_id".equals(brief.getId())
                    && brief.getExecuteStatus() != ExecuteStatus.Done && !rewardedDates.contains(brief.getDate());
            // Both are set on every bind, since a recycled holder may still carry the lock of
            // another day.
            dateHolder.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
            dateHolder.maskView2.setVisibility(locked ? View.VISIBLE : View.GONE);
            // The day picked in the calendar is outlined for a moment.
            if (brief.getShowBorder()) {
                dateHolder.itemView.setBackgroundResource(R.drawable.default_painting_card_border);
                // 1500 ms later DailyTaskAdapterRunnable receives this brief.
                dateHolder.itemView.postDelayed(new DailyTaskAdapterRunnable(brief), 1500L);
            } else {
                // Cleared on every other bind, so a recycled holder loses an outline set for
                // another day.
                dateHolder.itemView.setBackground(null);
            }
        }
    }

    /** "Mar 5" from the brief's "yyyy-MM-dd" date; empty for a placeholder or a malformed date. */
    @NotNull
    static String formatDate(@NotNull Context context, @NotNull PaintingTaskBrief brief) {
        // Example: month "03" and day "05" give months[2] + " 5"; parseInt drops the leading zero.
        String month = brief.getDateMonth();
        String day = brief.getDateDay();
        if (month == null || day == null) {
            return "";
        }
        try {
            // R.array.month must hold January at index 0, since the month is indexed from 1.
            String[] months = context.getResources().getStringArray(R.array.month);
            return months[Integer.parseInt(month) - 1] + " " + Integer.parseInt(day);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The year shown on the month rows, the current one. */
    public final int currentYear() {
        // Read on every call, so it follows the device clock and time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today's picture. With the colorize-daily feature the picture first shows in grey under a
     * pulsing gift; opening the gift (ClickActionListener case 2) reveals the colours through the
     * blinds and records the day, so the gift stays open until the next day.
     */
    public static final class TodayViewHolder extends PreviewViewHolder {
        public static final int DEFAULT_VALUE = 0;

        @Nullable
        public final PaintingTaskListAdapter.TaskActionListener callback;
        @NotNull
        public final ItemLoadingView loadingView;
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final View giftButton;
        @NotNull
        public final TextView timeText;
        @NotNull
        public final View guideView;
        @NotNull
        public final LeafView blindsView;
        @NotNull
        public final TextView dateText;
        /** Pulses the gift; AnimationEndListener restarts it half a second after each run. */
        @NotNull
        public final ValueAnimator giftAnimator;

        public TodayViewHolder(@NotNull View itemView, @Nullable PaintingTaskListAdapter.TaskActionListener callback) {
            super(itemView);
            this.callback = callback;
            this.loadingView = (ItemLoadingView) itemView.findViewById(R.id.animation_view);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_preview);
            this.giftButton = itemView.findViewById(R.id.iv_gift);
            this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            this.guideView = itemView.findViewById(R.id.iv_guide);
            this.blindsView = (LeafView) itemView.findViewById(R.id.blinds_view);
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date);
            blindsView.setLeafCount(8);
            blindsView.setOrientation(0);
            blindsView.setMode(PorterDuff.Mode.DST_IN);
            // Values run 1 → 1.15 → 1 over 800 ms in each run.
            giftAnimator = ValueAnimator.ofFloat(1f, 1.15f, 1f);
            giftAnimator.setDuration(800L);
            giftAnimator.addUpdateListener(new AnimationUpdateListener2(this, 4));
            giftAnimator.addListener(new AnimationEndListener(this, giftAnimator));
        }

        final void bind(@NotNull PaintingTaskBrief brief, int position, @NotNull DailyTaskAdapter adapter) {
            Context context = itemView.getContext();
            dateText.setText(formatDate(context, brief));
            // Hidden on each bind; only the gift reveal shows it.
            blindsView.setVisibility(View.GONE);
            if ("invalid_id".equals(brief.getId())) {
                // The placeholder before the list loads: only the loading view.
                loadingView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(null);
                setGiftVisible(false);
                itemView.setOnClickListener(null);
                return;
            }
            // The stored prefColorizeDailyGiftDate must use this same "yyyy-MM-dd" form in the
            // default locale to match.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            // The gift stays closed until the stored date equals today, so it closes again on each
            // new day.
            boolean giftClosed = FeatureFlags.isColorizeDailyEnabled()
                    && !today.equals(PreferenceUtils.getString(context, "prefColorizeDailyGiftDate"));
            if (giftClosed) {
                ColorMatrix grey = new ColorMatrix();
                // Saturation 0 turns the picture grey until the gift opens; the else branch clears
                // the filter for recycled holders.
                grey.setSaturation(0f);
                imageView.setColorFilter(new ColorMatrixColorFilter(grey));
                Calendar midnight = Calendar.getInstance();
                midnight.add(Calendar.DAY_OF_MONTH, 1);
                midnight.set(Calendar.HOUR_OF_DAY, 0);
                midnight.set(Calendar.MINUTE, 0);
                midnight.set(Calendar.SECOND, 0);
                // Example: at 21:30:20, midnight is 2 h 29 min 40 s away; integer division gives
                // 149 minutes, shown as "02:29". The text is set only on bind and does not count
                // down.
                long minutesLeft = (midnight.getTimeInMillis() - System.currentTimeMillis()) / 60000L;
                timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutesLeft / 60, minutesLeft % 60));
                giftButton.setOnClickListener(new ClickActionListener(this, context, brief, 2));
                // Checked so a rebind does not restart a pulse in progress.
                if (!giftAnimator.isStarted()) {
                    giftAnimator.start();
                }
            } else {
                imageView.clearColorFilter();
            }
            // Hiding the gift also stops the pulse (see setGiftVisible).
            setGiftVisible(giftClosed);

            loadingView.setVisibility(View.VISIBLE);
            // Loads at most 1024 px square. Before layout the width is 0, so 1024 is used; a 720
            // px wide view loads 720×720.
            int size = imageView.getWidth() > 0 ? Math.min(imageView.getWidth(), 1024) : 1024;
            String path = adapter.getPreviewPath(brief);
            // Glide.with fails for a destroyed activity, so the load is skipped then.
            if (ContextUtils.isActivityAlive(imageView.getContext())) {
                Glide.with(imageView.getContext())
                        .load(path != null ? path : brief.getPreview(false, false))
                        .addListener(new ItemLoadingListener(loadingView))
                        .override(size, size)
                        .into(imageView);
            }
            // The picture opens once its gift is open (or when there is no gift).
            if (giftClosed) {
                // Cleared so a recycled holder keeps no listener for another day's picture.
                itemView.setOnClickListener(null);
            } else {
                itemView.setOnClickListener(new DailyItemClickListener(position, this, brief, adapter));
            }
        }

        private void setGiftVisible(boolean visible) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            giftButton.setVisibility(visibility);
            timeText.setVisibility(visibility);
            guideView.setVisibility(visibility);
            if (!visible) {
                // Listeners come off before cancel, because cancel calls onAnimationEnd and
                // AnimationEndListener would restart the pulse. A fresh one is added so the next
                // start repeats again.
                giftAnimator.removeAllListeners();
                giftAnimator.cancel();
                giftAnimator.addListener(new AnimationEndListener(this, giftAnimator));
            }
        }
    }

    /** A full-width picture card; a click on it is logged as the daily module picture. */
    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        public PreviewViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /** One earlier day's picture with its date. */
    public static final class DateViewHolder extends PaintingTaskListAdapter.PaintingTaskViewHolder {
        @NotNull
        public final AppCompatTextView dateLabelView;
        @NotNull
        public final View lockIcon;
        @NotNull
        public final View maskView2;

        public DateViewHolder(@NotNull View itemView, @Nullable PaintingTaskListAdapter.TaskActionListener listener) {
            super(itemView, listener, 0);
            this.dateLabelView = (AppCompatTextView) itemView.findViewById(R.id.tv_date_label);
            this.lockIcon = itemView.findViewById(R.id.iv_lock);
            this.maskView2 = itemView.findViewById(R.id.view_mask);
        }
    }

    /** The title row above the earlier days (the brief with a blank id). */
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
