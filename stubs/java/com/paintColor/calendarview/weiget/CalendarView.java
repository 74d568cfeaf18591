// Replaces com.paintColor.calendarview.weiget.CalendarView from the calendar view library the app
// bundles (not served here): a ViewPager with one page per month from the start month (g) to the end
// date (h). Each page is a grid of day cells: days in that range use the first day background set
// with a(List), the others the third; the chosen day (j = page, day) is marked selected. The
// one-letter members are the names the app's minified code uses.
package com.paintColor.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.paintColor.calendarview.listener.ItemViewLoadListener;
import com.paintColor.calendarview.listener.OnPagerChangeListener;
import com.paintColor.calendarview.listener.OnSingleChooseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends ViewPager {
    /** Unused flag the app's code reads. */
    public static int q;

    /** Page shown (kept in step with the pager). */
    public int b;
    /** Month shown first: year, month. */
    public int[] f;
    /** First month: year, month. */
    public int[] g = {1970, 1};
    /** Last date: year, month, day. */
    public int[] h = {2100, 12, 31};
    /** Last chosen day: page, day of month. */
    public int[] j = new int[2];
    public final Pages l = new Pages();
    public final Attrs m = new Attrs();
    public int currentPage;
    public int pageCount;

    private final List<Integer> dayBackgrounds = new ArrayList<>();
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;
    private ItemViewLoadListener itemViewLoadListener;

    /** Settings: a = start (year, month), b = chosen date (year, month, day), d = choice fixed. */
    public static final class Attrs {
        public int[] a;
        public int[] b;
        public boolean d;
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                c(position);
            }
        });
    }

    /** Sets the day backgrounds (before the end date, finished, after the end date) and shows the months. */
    public void a(List<Integer> backgrounds) {
        dayBackgrounds.clear();
        dayBackgrounds.addAll(backgrounds);
        pageCount = (h[0] - g[0]) * 12 + h[1] - g[1] + 1;
        l.j = pageCount;
        if (m.b != null && j[1] == 0) {
            j[0] = pageOf(m.b[0], m.b[1]);
            j[1] = m.b[2];
        }
        setAdapter(l);
        int[] first = f != null ? f : (m.b != null ? m.b : h);
        int page = Math.max(0, Math.min(pageCount - 1, pageOf(first[0], first[1])));
        currentPage = page;
        b = page;
        setCurrentItem(page, false);
    }

    /** Whether the date (year, month[, day]) lies between the first month and the end date. */
    public boolean b(int[] date) {
        if (date == null || date.length < 2) {
            return false;
        }
        int day = date.length > 2 ? date[2] : 1;
        long value = date[0] * 10000L + date[1] * 100L + day;
        return value >= g[0] * 10000L + g[1] * 100L + 1 && value <= h[0] * 10000L + h[1] * 100L + h[2];
    }

    /** Makes page the shown one: redraws it and tells the pager listener its year and month. */
    public void c(int page) {
        b = page;
        currentPage = page;
        View view = l.i.get(page);
        if (view != null) {
            l.fill((LinearLayout) view, page);
        }
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(monthOf(page));
        }
    }

    public void setLastClickDay(int day) {
        j[0] = currentPage;
        j[1] = day;
    }

    /** The chosen date (year, month, day), or null. */
    public int[] getSingleDate() {
        if (j[1] == 0) {
            return m.b;
        }
        int[] month = monthOf(j[0]);
        return new int[]{month[0], month[1], j[1]};
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public OnSingleChooseListener getSingleChooseListener() {
        return singleChooseListener;
    }

    public void setItemViewLoadListener(ItemViewLoadListener listener) {
        itemViewLoadListener = listener;
    }

    public ItemViewLoadListener getItemViewLoadListener() {
        return itemViewLoadListener;
    }

    private int pageOf(int year, int month) {
        return (year - g[0]) * 12 + month - g[1];
    }

    private int[] monthOf(int page) {
        int index = g[0] * 12 + g[1] - 1 + page;
        return new int[]{index / 12, index % 12 + 1};
    }

    /** The month pages; i holds the pages made so far by position, j is the page count. */
    public final class Pages extends PagerAdapter {
        public final SparseArray<View> i = new SparseArray<>();
        public int j;

        @Override
        public int getCount() {
            return j;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            fill(page, position);
            container.addView(page);
            i.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            i.remove(position);
        }

        void fill(LinearLayout page, int position) {
            page.removeAllViews();
            int[] month = monthOf(position);
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(month[0], month[1] - 1, 1);
            int lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int cell = 0; cell < 42; cell++) {
                if (cell % 7 == 0) {
                    row = new LinearLayout(getContext());
                    page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                }
                TextView dayView = new TextView(getContext());
                dayView.setGravity(Gravity.CENTER);
                row.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                int day = cell - lead + 1;
                if (day < 1 || day > days) {
                    continue;
                }
                int[] date = {month[0], month[1], day};
                boolean inRange = b(date);
                dayView.setText(String.valueOf(day));
                dayView.setEnabled(inRange);
                int background = inRange ? 0 : 2;
                if (background < dayBackgrounds.size()) {
                    dayView.setBackgroundResource(dayBackgrounds.get(background));
                }
                dayView.setSelected(CalendarView.this.j[0] == position && CalendarView.this.j[1] == day);
                if (inRange) {
                    dayView.setOnClickListener(v -> {
                        if (m.d) {
                            return;
                        }
                        CalendarView.this.j[0] = position;
                        CalendarView.this.j[1] = day;
                        fill(page, position);
                        if (singleChooseListener != null) {
                            singleChooseListener.onSingleChoose(v, date);
                        }
                    });
                }
                if (itemViewLoadListener != null) {
                    itemViewLoadListener.onItemViewLoad(dayView, date);
                }
            }
        }
    }
}
