/*
 * Feeds a RecyclerView from the briefs list, one row per brief, in one of three row kinds: a large
 * card at position 0 when that brief's date is the device's current day, a month header for briefs
 * whose task type is 1000, and a day cell for the rest. onCreateViewHolder inflates the layout for
 * the kind and hands each holder whichever listener the adapter held at that moment.
 * onBindViewHolder runs the superclass binding, then fills the row from the brief's dash-separated
 * date. Month headers read selection from selectedKeys and done counts from dayCounts, both keyed
 * by (year, month) string pairs.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * View types 1, 2 and 3 stand for the today card, the month header and the day cell; the rows come
 * from this class's own briefs list.
 */
public final class DailyLegacyAdapter extends PaintingTaskListAdapter {
    @NotNull
    public final Context activityContext;
    @NotNull
    public final ArrayList briefs;
    @Nullable
    public PaintingTaskListAdapter.TaskActionListener listener;
    @NotNull
    public LinkedHashMap dayCounts;
    @NotNull
    public LinkedHashSet selectedKeys;
    @Nullable
    public DayClickListener dayListener;

    public DailyLegacyAdapter(@NotNull FragmentActivity context) {
        super(context, false, true, false, false, true, 0, false, 0, null, false, false, false, null, !NetworkUtils.isGridFlavor());
        briefs = new ArrayList();
        selectedKeys = new LinkedHashSet();
        dayCounts = new LinkedHashMap();
        activityContext = context;
    }

    @Override
    public final int getItemCount() {
        return briefs.size();
    }

    @Override
    public final int getItemViewType(int position) {
        boolean isViewMore;
        // Only position 0 can become the today card; every other position goes straight to the
        // task-type test.
        if (position == 0) {
            boolean isToday = false;
            PaintingTaskBrief brief = getBriefAt(0);
            if (brief != null) {
                String dateYear = brief.getDateYear();
                if (dateYear != null) {
                    // Each date part must parse as an int or Integer.parseInt throws
                    // NumberFormatException; a null part leaves isToday false.
                    int year = Integer.parseInt(dateYear);
                    String dateMonth = brief.getDateMonth();
                    if (dateMonth != null) {
                        int month = Integer.parseInt(dateMonth);
                        String dateDay = brief.getDateDay();
                        if (dateDay != null) {
                            int day = Integer.parseInt(dateDay);
                            Calendar calendar = Calendar.getInstance();
                            // Calendar months start at 0, so one is added before comparing with
                            // the brief's 1-based month; the date comes from the device's default
                            // time zone.
                            isToday = year == calendar.get(Calendar.YEAR)
                                    && month == calendar.get(Calendar.MONTH) + 1
                                    && day == calendar.get(Calendar.DAY_OF_MONTH);
                        }
                    }
                }
            }

            if (isToday) {
                return 1;
            }
        }

        // A first brief that is not today falls through to here, so it can still be a month
        // header; type 1000 gives 2, and anything else, including a missing brief, gives 3.
        PaintingTaskBrief brief = getBriefAt(position);
        isViewMore = brief != null && brief.getTaskType() == 1000;
        if (isViewMore) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    @Nullable
    public final PaintingTaskListAdapter.TaskActionListener getTaskListener() {
        return listener;
    }

    @Override
    @Nullable
    public final PaintingTaskBrief getBriefAt(int position) {
        // Negative or too large positions give null instead of throwing, and each bind branch
        // below treats null as an empty row.
        try {
            return (PaintingTaskBrief) briefs.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The superclass binding runs first for every holder type; the branches below then fill
        // the views this adapter's own holders add.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TodayViewHolder) {
            PaintingTaskBrief brief = getBriefAt(position);
            if (brief == null) return;

            TodayViewHolder viewHolder = (TodayViewHolder) holder;

            // The date is expected as year-month-day joined by dashes; index 1 is the month and
            // index 2 the day, kept as text with any leading zero.
            List list = StringsKt.split(brief.getDate(), new String[]{"-"}, false, 0);
            String month = (String) list.get(1);
            String day = (String) list.get(2);
            Context context = viewHolder.itemView.getContext();
            // The R.array.month entry is picked by month minus one, so "01" gives index 0; a month
            // below 1 or past the array's end throws ArrayIndexOutOfBoundsException.
            viewHolder.monthText.setText(context.getResources().getStringArray(R.array.month)[Integer.parseInt(month) - 1]);
            viewHolder.dayText.setText(day);

            // Caps the requested bitmap at 512 px square: a laid-out width of 800 gives 512, 300
            // gives 300, and 0 before layout falls back to 512.
            int previewWidth = viewHolder.previewImage.getWidth() > 0 ? Math.min(viewHolder.previewImage.getWidth(), 512) : 512;
            // When ContextUtils.isActivityAlive returns false for the image view's context the
            // load is skipped and the image keeps what it had.
            if (ContextUtils.isActivityAlive(viewHolder.previewImage.getContext())) {
                Glide.with(viewHolder.previewImage.getContext())
                        .load(brief.getPreview(false, false))
                        .addListener(new HideOnLoadListener(viewHolder))
                        .override(previewWidth, previewWidth)
                        .into(viewHolder.previewImage);
            }

            viewHolder.itemView.setOnClickListener(view -> {
                if (viewHolder.listener != null) {
                    // Passes false as the second argument and uses the listener captured when this
                    // holder was made.
                    viewHolder.listener.onItemClick(brief, false);
                }
            });

            // Done always shows full progress and any status besides Done or Processing shows 0,
            // whatever getPercentage holds.
            if (brief.getExecuteStatus() == ExecuteStatus.Done) {
                viewHolder.updateProgress(100, brief.getJigsawPiecesResId(), brief.getJigsawIsRotate());
            } else if (brief.getExecuteStatus() == ExecuteStatus.Processing) {
                viewHolder.updateProgress(brief.getPercentage(), brief.getJigsawPiecesResId(), brief.getJigsawIsRotate());
            } else {
                viewHolder.updateProgress(0, brief.getJigsawPiecesResId(), brief.getJigsawIsRotate());
            }
        } else if (holder instanceof MonthViewHolder) {
            PaintingTaskBrief brief = getBriefAt(position);
            // A null date returns before any view is set, so a recycled header keeps its earlier
            // texts.
            if (brief == null || brief.getDate() == null) return;

            MonthViewHolder viewHolder = (MonthViewHolder) holder;

            List list = StringsKt.split(brief.getDate(), new String[]{"-"}, false, 0);
            String year = (String) list.get(0);
            String month = (String) list.get(1);

            Context context = viewHolder.itemView.getContext();
            viewHolder.monthText.setText(context.getResources().getStringArray(R.array.month)[Integer.parseInt(month) - 1]);
            viewHolder.yearText.setText(year);
            // The year is shown only on headers whose month text is exactly "12".
            viewHolder.yearText.setVisibility(month.equals("12") ? View.VISIBLE : View.GONE);

            Calendar calendar = Calendar.getInstance();
            // Day 1 of the brief's month lets getActualMaximum return that month's length, so
            // month "02" shows "/29" in a leap year and "/28" otherwise.
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
            viewHolder.dayCountText.setText("/" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            viewHolder.itemView.setOnClickListener(view -> {
                if (viewHolder.listener != null) {
                    // Sends the opposite of the current selected value as the wanted new state;
                    // the holder never flips selected itself, so the arrow changes only after
                    // selectedKeys is updated and the row is bound again.
                    viewHolder.listener.onDayClick(year, month, !viewHolder.selected);
                }
            });

            // Pair equality compares both strings, so only keys built from the same year and month
            // text match.
            viewHolder.selected = selectedKeys.contains(new Pair<>(year, month));

            viewHolder.arrowImage.setImageResource(viewHolder.selected ? R.drawable.ic_daily_legacy_up : R.drawable.ic_daily_legacy_down);

            Integer count = (Integer) dayCounts.get(new Pair<>(year, month));
            viewHolder.doneCountText.setVisibility(View.VISIBLE);
            viewHolder.doneCountText.setText(count != null ? count.toString() : "0");
        } else if (holder instanceof DateLabelViewHolder) {
            DateLabelViewHolder dateLabelHolder = (DateLabelViewHolder) holder;
            PaintingTaskBrief brief = getBriefAt(position);
            // A missing brief, a null day or a blank day all hide the label, so a recycled cell
            // never shows an old day.
            String item = brief != null ? brief.getDateDay() : null;
            if (item == null) {
                dateLabelHolder.dateLabel.setVisibility(View.GONE);
            } else if (kotlin.text.StringsKt.isBlank(item)) {
                dateLabelHolder.dateLabel.setVisibility(View.GONE);
            } else {
                dateLabelHolder.dateLabel.setText(item);
                dateLabelHolder.dateLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView;

        // Type 1 gets the today layout, 2 the month header, and any other value, 3 included, the
        // day cell; the inflater uses activityContext, not the parent's context.
        if (viewType == 1) {
            itemView = LayoutInflater.from(activityContext).inflate(R.layout.layout_daily_legacy_detail_today, parent, false);
            return new TodayViewHolder(itemView, listener);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(activityContext).inflate(R.layout.layout_daily_legacy_detail_month, parent, false);
            return new MonthViewHolder(itemView, dayListener);
        } else {
            itemView = LayoutInflater.from(activityContext).inflate(R.layout.layout_daily_legacy_detail_item, parent, false);
            return new DateLabelViewHolder(itemView, listener);
        }
    }

    @Override
    public final void setItems(@NotNull List<PaintingTaskBrief> originList) {
        // Copies the element references, so later changes to the caller's list don't reach the
        // adapter; notifyDataSetChanged then rebinds every row and asks for every view type again.
        briefs.clear();
        briefs.addAll(originList);
        notifyDataSetChanged();
    }

    @Override
    public final boolean isStaggered() {
        return false;
    }

    // 每日布局月份布局类
    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind from selectedKeys; the click handler reads it at click time to send
         * the opposite value.
         */
        public boolean selected;
        @Nullable
        public final DayClickListener listener;
        @NotNull
        public final AppCompatTextView monthText;
        @NotNull
        public final AppCompatTextView yearText;
        @NotNull
        public final AppCompatTextView doneCountText;
        @NotNull
        public final AppCompatTextView dayCountText;
        @NotNull
        public final AppCompatImageView arrowImage;

        public MonthViewHolder(@NotNull View itemView, @Nullable DayClickListener dayListener) {
            super(itemView);
            this.listener = dayListener;
            this.monthText = (AppCompatTextView) itemView.findViewById(R.id.tv_month);
            this.yearText = (AppCompatTextView) itemView.findViewById(R.id.tv_year);
            this.doneCountText = (AppCompatTextView) itemView.findViewById(R.id.tv_progress_done);
            this.dayCountText = (AppCompatTextView) itemView.findViewById(R.id.tv_day_count);
            this.arrowImage = (AppCompatImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }

    // 每日布局今日布局类
    public static final class TodayViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public final PaintingTaskListAdapter.TaskActionListener listener;
        @NotNull
        public final ItemLoadingView loadingView;
        @NotNull
        public final ImageView previewImage;
        @NotNull
        public final TextView monthText;
        @NotNull
        public final TextView dayText;
        @NotNull
        public final AppCompatImageView doneLabel;
        @NotNull
        public final AppCompatImageView progressLabel;
        @NotNull
        public final AppCompatImageView maskView;
        @Nullable
        private ObjectAnimator waveAnimator;

        @SuppressLint("ObjectAnimatorBinding")
        public final void updateProgress(int percentage, int id, boolean isJigsawRotate) {
            ProgressImageView2 progressLabelView;
            ProgressImageView2 doneLabelView;
            // Worked cases: 40 with jigsaw on hides the badge; 40 with jigsaw off and a
            // ProgressImageView2 badge shows it at 40; 100 with jigsaw on and not legacy shows
            // drawable id; 40 with a plain image view and jigsaw off hides it. 8 is View.GONE and
            // 0 is View.VISIBLE.
            if (percentage < 100 && FeatureFlags.isJigsawEnabled()) {
                this.doneLabel.setVisibility(8);
            } else if (percentage >= 100 || (this.doneLabel instanceof ProgressImageView2)) {
                this.doneLabel.setVisibility(0);
                if (FeatureFlags.isJigsawEnabled() && !FeatureFlags.isJigsawLegacy()) {
                    this.doneLabel.setImageResource(id);
                } else if (this.doneLabel instanceof ProgressImageView2) {
                    AppCompatImageView label = this.doneLabel;
                    if (label instanceof ProgressImageView2) {
                        doneLabelView = (ProgressImageView2) label;
                    } else {
                        doneLabelView = null;
                    }

                    if (doneLabelView != null) {
                        doneLabelView.setProgress(percentage);
                    }
                }
            } else {
                this.doneLabel.setVisibility(8);
            }

            AppCompatImageView progressImage = this.progressLabel;
            if (progressImage instanceof ProgressImageView2) {
                progressLabelView = (ProgressImageView2) progressImage;
            } else {
                progressLabelView = null;
            }
            if (progressLabelView != null) {
                // Only 1 to 99 shows the progress badge; 0, 100 and any value outside that range
                // hide it and cancel the wave.
                if (percentage < 100 && percentage > 0) {
                    progressLabelView.setProgress(percentage);
                    progressLabelView.setVisibility(0);
                    if (FeatureFlags.isJigsawEnabled()) {
                        // Calls in this range with jigsaw enabled keep one endless animator per
                        // holder running, taking 1 second per linear cycle.
                        if (this.waveAnimator == null) {
                            // ObjectAnimator finds a setWaveShiftRatio(float) setter on
                            // progressLabel at run time, which lint cannot check, hence the
                            // suppression on this method.
                            ObjectAnimator waveAnim = ObjectAnimator.ofFloat(this.progressLabel, "waveShiftRatio", 0f, 1f);
                            waveAnim.setRepeatCount(ValueAnimator.INFINITE);
                            waveAnim.setDuration(1000L);
                            waveAnim.setInterpolator(new LinearInterpolator());
                            this.waveAnimator = waveAnim;
                        }
                        if (!this.waveAnimator.isStarted()) {
                            this.waveAnimator.start();
                        }
                        this.progressLabel.setImageResource(id);
                    }
                } else {
                    if (this.waveAnimator != null) {
                        this.waveAnimator.cancel();
                    }
                    progressLabelView.setVisibility(8);
                }
            }

            // With jigsaw off or in legacy mode the mask is left untouched, so it keeps whatever
            // an earlier bind set.
            if (FeatureFlags.isJigsawEnabled() && !FeatureFlags.isJigsawLegacy()) {
                if (isJigsawRotate) {
                    this.maskView.setVisibility(0);
                    if (percentage >= 100) {
                        this.maskView.setImageResource(R.drawable.img_jigsaw_done_rotate);
                    } else {
                        this.maskView.setImageResource(R.drawable.img_jigsaw_progress_rotate);
                    }
                } else {
                    this.maskView.setVisibility(8);
                }
            }

        }

        public TodayViewHolder(@NotNull View itemView, @Nullable PaintingTaskListAdapter.TaskActionListener listener) {
            super(itemView);
            this.listener = listener;
            this.loadingView = (ItemLoadingView) itemView.findViewById(R.id.animation_view);
            this.previewImage = (ImageView) itemView.findViewById(R.id.iv_preview);
            this.monthText = (TextView) itemView.findViewById(R.id.tv_month);
            this.dayText = (TextView) itemView.findViewById(R.id.tv_day);
            this.doneLabel = (AppCompatImageView) itemView.findViewById(R.id.iv_done_label);
            this.progressLabel = (AppCompatImageView) itemView.findViewById(R.id.iv_progress_label);
            this.maskView = (AppCompatImageView) itemView.findViewById(R.id.iv_mask);
        }

    }

    // 每日布局日子布局类
    public static final class DateLabelViewHolder extends PaintingTaskListAdapter.PaintingTaskViewHolder {
        @NotNull
        public final AppCompatTextView dateLabel;

        public DateLabelViewHolder(@NotNull View itemView, @Nullable PaintingTaskListAdapter.TaskActionListener taskListener) {
            super(itemView, taskListener, 0);
            this.dateLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_date_label);
        }
    }

    // 每日布局月份点击监听
    public interface DayClickListener {
        /**
         * year and month are the raw strings from the brief's date, and selected is the state
         * asked for, the inverse of the header's current one.
         */
        void onDayClick(@NotNull String year, @NotNull String month, boolean selected);
    }

}
