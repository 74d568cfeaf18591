/*
 * Lays out one month of day cells in a seven-column grid and styles each cell from a
 * PaletteConfig, a list of three icon resources and a list of task dates read from preferences.
 * setAttrsBean must be called before setDateList. setDateList inflates one cell per DateParts,
 * marks at most one cell as today and passes each cell to bindDayView. bindDayView colors the
 * label and icon, then posts a SunshineAnimRunnable, which reads taskDates back through this grid.
 * onMeasure gives every child the same cell size, and onLayout places children by index, seven to
 * a row.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public final class CalendarGridView extends ViewGroup {

    public static final int DEFAULT_SELECTION = 0;
    /**
     * Used by position: 0 is the icon for a future day without a task, 1 for a day with a task,
     * and 2 for a non-future day without one, so at least three entries are needed.
     */
    public final List<Integer> dayIcons;
    public final Context context;
    public final HashSet<CharSequence> dayHashSet = new HashSet<>();
    public boolean bettyMode;
    /**
     * Holds date strings that are compared with DateParts.toDateString(); loadTaskDates fills it
     * and SunshineAnimRunnable also reads it.
     */
    public final ArrayList<String> taskDates = new ArrayList<>();
    /**
     * A drawable resource applied to every bound cell's root; 0 leaves the background untouched.
     */
    public int todayBackground;
    /**
     * Must be set before setDateList or bindDayView runs, since both read it without a null check.
     */
    public PaletteConfig attrsBean;
    public int currentDay;
    public List<DateParts> dateList;
    /**
     * The cell bound with state 1 by setDateList, which assigns it only on a match and never
     * clears it.
     */
    public View todayView;

    /**
     * Task dates are read here, so taskDates keeps the preference value from construction until
     * loadTaskDates runs again.
     */
    public CalendarGridView(Context context, List<Integer> dayIcons, int todayBackground, boolean bettyMode) {
        super(context, null, 0);
        this.context = context;
        this.dayIcons = dayIcons;
        this.todayBackground = todayBackground;
        this.bettyMode = bettyMode;
        loadTaskDates();
    }

    public final void loadTaskDates() {
        // bettyMode picks which preference key holds the JSON array of task date strings.
        final String content = this.bettyMode ? PreferenceUtils.getString(this.getContext(), "prefBettyCalendarTaskDateList") : PreferenceUtils.getString(this.getContext(), "prefTaskDateList");
        try {
            // A null or empty value keeps the previous list; otherwise the list is replaced, and a
            // parse error part way through leaves only the entries added before it.
            if (content != null && !content.isEmpty()) {
                this.taskDates.clear();
                final JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    this.taskDates.add(jsonArray.getString(i));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * state 0 styles an ordinary day and 1 the highlighted cell; when isWeekend is true only the
     * background and selected flag are set. The task check runs after the state styling, so
     * selectionColor overrides the other text colors on task dates.
     */
    public final void bindDayView(DateParts date, View dayView, int state, boolean isWeekend) {
        View viewRoot = dayView.findViewById(R.id.view_root);
        if (viewRoot == null) {
            return;
        }

        if (this.todayBackground != 0) {
            viewRoot.setBackgroundResource(this.todayBackground);
        }
        TextView textView = dayView.findViewById(R.id.solar_day);
        textView.setTextSize((float) attrsBean.labelSize);
        ImageView ivBg = dayView.findViewById(R.id.iv_bg);

        viewRoot.setSelected(state != 0);
        if (!isWeekend) {
            // Days that ServerDataStore.isFutureDate rejects use textColor; the rest use
            // backgroundColor, the same color setDateList first gives every label.
            if (state == 0) {
                ivBg.setImageResource(0);
                if (!ServerDataStore.isFutureDate(date)) {
                    textView.setTextColor(attrsBean.textColor);
                } else {
                    textView.setTextColor(attrsBean.backgroundColor);
                }
                textView.setTypeface(null, Typeface.NORMAL);
            } else if (state == 1) {
                textView.setTextColor(attrsBean.alertColor);
                if (attrsBean.animated) {
                    textView.setText("Today");
                    textView.setTypeface(null, Typeface.BOLD);
                }
            }

            if (taskDates.contains(date.toDateString())) {
                textView.setTextColor(attrsBean.selectionColor);
                ivBg.setImageResource(dayIcons.get(1));
            } else {
                if (!ServerDataStore.isFutureDate(date)) {
                    ivBg.setImageResource(dayIcons.get(2));
                } else {
                    ivBg.setImageResource(dayIcons.get(0));
                }
            }
            // From setDateList the cell is not yet added to the grid, and View.post queues the
            // runnable until the cell is attached.
            dayView.post(new SunshineAnimRunnable(dayView, date, this));
        }

    }

    public List<DateParts> getDateList() {
        return this.dateList;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        if (childCount == 0) {
            return;
        }
        // Every cell takes the size of the first child, which works because onMeasure measures
        // every child the same way.
        View v = this.getChildAt(0);
        int cellWidth = v.getMeasuredWidth();
        int cellHeight = v.getMeasuredHeight();
        // Leftover width is split into 14 equal gaps, one on each side of every column, so column
        // c starts at padding * (2c + 1) + c * cellWidth. Example: width 1000 and cellWidth 140
        // give padding (1000 - 980) / 14 = 1, so column 3 starts at 7 + 420 = 427.
        int padding = (this.getMeasuredWidth() - cellWidth * 7) / 14;
        int rowPadding = 0;
        // Thirty-five children make five rows, and adding a fifth of a cell to each row's stride
        // spreads them over six rows' height: 5 * (h + h / 5) = 6h.
        if (this.getChildCount() == 35) {
            rowPadding = cellHeight / 5;
        }
        for (int i = 0; i < this.getChildCount(); ++i) {
            v = this.getChildAt(i);
            // The parameters l, t and r are reused as column, gap multiplier and scratch position,
            // so inside this loop they no longer hold the grid's bounds.
            l = i % 7;
            t = 2 * l + 1;
            r = padding * t;
            int cellLeftBound = r + l * cellWidth;
            r = (i / 7) * (cellHeight + rowPadding);
            v.layout(cellLeftBound, r, cellLeftBound + cellWidth, r + cellHeight);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = width / 7;
        // Unless the height is exact, it can only shrink, down to six cells of the column width.
        // Example: width 700 with an AT_MOST height of 1000 gives cellWidth 100, so the height
        // becomes 600.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int max = 6 * cellWidth;
            if (height > max) {
                height = max;
            }
        }
        this.setMeasuredDimension(width, height);
        // Cells are one seventh of the width and one sixth of the height, so a 700 by 600 grid
        // yields 100 by 100 cells even when only five rows are filled.
        int cellHeight = height / 6;
        int measuredHeight = Math.min(cellWidth, cellHeight);
        for (int i = 0; i < this.getChildCount(); ++i) {
            View v = this.getChildAt(i);
            v.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    public void setAttrsBean(PaletteConfig attrsBean) {
        this.attrsBean = attrsBean;
    }

    public void setDateList(List<DateParts> dateList) {
        this.dateList = dateList;
        if (this.getChildCount() > 0) {
            this.removeAllViews();
        }
        this.dayHashSet.clear();
        boolean flagTodayIsSelect = false;
        for (int i = 0; i < dateList.size(); i++) {
            DateParts date = dateList.get(i);
            // When showLabels is off, entries with index 0 or 2 get an empty View, so the later
            // cells keep their positions in the grid.
            if (date.index == 0 && !this.attrsBean.showLabels) {
                this.addView(new View(this.context), i);
                continue;
            }
            if (date.index == 2 && !this.attrsBean.showLabels) {
                this.addView(new View(this.context), i);
                continue;
            }

            int calendarToday = this.currentDay;
            @SuppressLint("InflateParams") View dayView = LayoutInflater.from(this.context).inflate(R.layout.item_month_layout, null);
            TextView textView = dayView.findViewById(R.id.solar_day);
            textView.setTextColor(attrsBean.backgroundColor);
            textView.setTextSize((float) attrsBean.labelSize);

            // Shown index 0 and 2 cells get axisColor here, but bindDayView below sets the color
            // again whenever the cell has a view_root.
            if (date.index == 0 || date.index == 2) {
                textView.setTextColor(attrsBean.axisColor);
            }

            textView.setText(String.valueOf(date.parts[2]));

            int currentMonth = ServerDataStore.today()[1];
            // The highlighted cell must be an index 1 entry whose three parts equal excludeColors
            // one by one and whose parts[1] equals ServerDataStore.today()[1]. The flag stops any
            // second match, so at most one cell gets state 1.
            if (attrsBean.excludeColors != null && !flagTodayIsSelect && date.index == 1 && attrsBean.excludeColors[0] == date.parts[0] && attrsBean.excludeColors[1] == date.parts[1] && attrsBean.excludeColors[2] == date.parts[2] && date.parts[1] == currentMonth) {
                bindDayView(date, dayView, 1, false);
                flagTodayIsSelect = true;
                this.todayView = dayView;
            } else {
                bindDayView(date, dayView, 0, false);
            }

            // Only index 1 cells carry a tag, which is their parts[2] value.
            if (date.index == 1) {
                dayView.setTag(date.parts[2]);
                this.attrsBean.getClass();
                this.attrsBean.getClass();
            }
            dayView.setOnClickListener(new ClickDispatcher2(1, this, date));
            this.addView(dayView, i);
        }
        this.requestLayout();
    }

    public CalendarGridView() {
        super(null);
        // Placeholder constructor; always fails.
        throw null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is first passed to DetectTouchUtils.viewOnTouch with the tag bolts, then
        // dispatched as usual, and that result is returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
