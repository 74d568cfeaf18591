/*
 * Shows a bottom sheet with a month calendar whose range runs from a start month to today, and
 * opens the page of selectedDate when it parses. Depending on feature flags, it also observes the
 * daily task list to show a finished-task count and lists achievement badges whose state is read
 * from preferences. When a date is chosen, it sends that date to the matching task in the parent
 * PaintingTaskFragment. Opening a task stores its date in pendingDate. The next emission of the
 * parent's theme data re-binds that day's cell and clears pendingDate. startDate and selectedDate
 * only take effect if set before the view is created.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.fragment.DailyImageResultDialog;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.DailyTaskClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Dialog Fragment that shows a monthly calendar for selecting dates.
 */
public final class CalendarFragment extends BottomSheetDialogFragment {

    /**
     * Cleared when the dialog detaches.
     */
    public static boolean shown;

    /**
     * Read once when the fragment is constructed. Elements 0, 1 and 2 are joined with dots below
     * to build the month and day strings passed to parseVersion.
     */
    @NotNull
    public final int[] todayParts = ServerDataStore.today();
    /**
     * Receives each chosen date. It is reassigned in onViewCreated when the achievement calendar
     * flag is on, which replaces any listener the host set before.
     */
    @Nullable
    public EventListener2 dateListener;
    /**
     * Optional start of the calendar range. When null or blank, a fixed start month chosen by
     * feature flag is used instead.
     */
    @Nullable
    public String startDate;
    /**
     * Optional date in yyyy-MM-dd form whose month page is opened when the view is created. An
     * unparsable value falls back to the epoch.
     */
    @Nullable
    public String selectedDate;
    @Nullable
    public AppCompatTextView monthTitle;
    @Nullable
    public AppCompatImageView nextMonthButton;
    @Nullable
    public AppCompatImageView prevMonthButton;
    @Nullable
    public AppCompatTextView badgeCount;
    /**
     * Created in the achievement branch of onViewCreated. The task-list observer pushes the
     * finished count into it once it exists.
     */
    @Nullable
    public AchieveAdapter achieveAdapter;

    /**
     * Captured at construction, so currentMonth, currentYear and the tv_year text all reflect that
     * moment rather than the time the view is shown.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Zero-based, as returned by Calendar.MONTH, and used only to pick the month name for the
     * title.
     */
    public int currentMonth = calendar.get(Calendar.MONTH);
    public int currentYear = calendar.get(Calendar.YEAR);

    /**
     * Date to select once the parent's data updates.
     */
    @NotNull
    public String pendingDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be applied here, before onCreateDialog builds the dialog, or the sheet
        // would not use it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the sheet do not cancel the dialog.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_bottom_calendar, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The flag is static, so clearing it affects every instance of this fragment.
        shown = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EventLogger.logEvent("Daily_Calendar_onCreate");
        CalendarView calendarView = view.findViewById(R.id.calendar);
        monthTitle = view.findViewById(R.id.tv_month);
        nextMonthButton = view.findViewById(R.id.iv_month_next);
        prevMonthButton = view.findViewById(R.id.iv_month_up);

        TextView title = monthTitle;
        if (title != null) {
            Calendar monthCal = Calendar.getInstance();
            // Only the month field is changed and the other fields keep today's values. Because
            // currentMonth came from the current date, the title shows this month's short name in
            // the default locale.
            monthCal.set(Calendar.MONTH, currentMonth);
            String monthName = monthCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
            // getDisplayName can return null, and an empty title is shown in that case.
            title.setText(monthName == null ? "" : monthName);
        }
        calendarView.setOnPagerChangeListener(new CalendarPagerListener(this, view));
        // A null or blank startDate falls back to a fixed start month: 2024.5 when the achievement
        // calendar flag is on, 2023.1 otherwise.
        String start = startDate != null && !StringsKt.isBlank(startDate) ? startDate : (FeatureFlags.isAchieveCalendar() ? "2024.5" : "2023.1");
        // The range ends at today by the device clock, formatted as yyyy.M.d without zero padding,
        // so a single-digit month or day stays one digit.
        String end = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy.M.d");
        calendarView.g = ServerDataStore.parseVersion(start);
        calendarView.h = ServerDataStore.parseVersion(end);
        calendarView.m.a = calendarView.g;
        // Built from the server-supplied today in todayParts, not from the device clock used for
        // the range end above.
        calendarView.f = ServerDataStore.parseVersion(todayParts[0] + "." + todayParts[1]);
        int[] defaultSingle = ServerDataStore.parseVersion(todayParts[0] + "." + todayParts[1] + "." + todayParts[2]);
        // The full server date is kept only if calendarView.b accepts it; otherwise null is
        // stored.
        calendarView.m.b = calendarView.b(defaultSingle) ? defaultSingle : null;

        // Plain and compact styles put bg_calendar_date in the first and third slots, where the
        // default list has ic_no_finished and ic_future. The middle slot is ic_finished in both
        // lists.
        if (FeatureFlags.isPlainDateStyle() || FeatureFlags.isCompactDateStyle()) {
            List<Integer> mode2 = CollectionsKt.listOf(new Integer[]{
                R.drawable.bg_calendar_date,
                R.drawable.ic_finished,
                R.drawable.bg_calendar_date});
            calendarView.a(mode2);
        } else {
            List<Integer> defaultMode = CollectionsKt.listOf(new Integer[]{
                R.drawable.ic_no_finished,
                R.drawable.ic_finished,
                R.drawable.ic_future});
            calendarView.a(defaultMode);
        }

        if (selectedDate != null && !StringsKt.isBlank(selectedDate)) {
            Calendar dateCal = Calendar.getInstance();
            String dateStr = selectedDate;
            Date d = null;
            try {
                // This parser uses the default locale and time zone, and expects the yyyy-MM-dd
                // form.
                d = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
            } catch (Exception e) {
                // An unparsable date falls back to time 0.
            }
            // When parsing fails this uses millisecond 0, so the calendar only moves there if
            // calendarView.b accepts that local date.
            dateCal.setTimeInMillis(d != null ? d.getTime() : 0L);
            int yr = dateCal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based. Adding 1 gives the one-based months used in the start
            // and end strings.
            int mo = dateCal.get(Calendar.MONTH) + 1;
            int day = dateCal.get(Calendar.DATE);
            if (calendarView.b(new int[]{yr, mo, day})) {
                int[] startParts = calendarView.g;
                // Gives the month offset from the range start. For a start of year Y month 1 and a
                // date in year Y+1 month 3, page is 1 * 12 + 3 - 1 = 14.
                int page = (yr - startParts[0]) * 12 + mo - startParts[1];
                if (!calendarView.m.d && day != 0) {
                    calendarView.j[0] = page;
                }
                int[] chosen = calendarView.j;
                // Calendar.DATE is at least 1, so the parsed day is stored here.
                chosen[1] = day == 0 ? chosen[1] : day;
                // When the target page already equals calendarView.b, c is called on it directly
                // instead of setCurrentItem.
                if (page == calendarView.b) {
                    calendarView.c(page);
                } else {
                    calendarView.setCurrentItem(page, false);
                }
            }
        }

        // Both callbacks log the same click event with button set to Date. Only onDateChosen
        // forwards anything.
        SingleChooseListener listener = new SingleChooseListener() {
             @Override
             public void onDismissed() {
                 EventLogger.logEvent(BundleFactory.bundleOf("button", "Date"), "Daily_Calendar_GuideDialog_onClick");
             }

             @Override
             public void onDateChosen(@Nullable DateParts dateParts) {
                 EventLogger.logEvent(BundleFactory.bundleOf("button", "Date"), "Daily_Calendar_GuideDialog_onClick");
                 // dateListener is read when a date is chosen, not when this listener is built. So
                 // the listener assigned further down in this method is the one called.
                 EventListener2 dl = dateListener;
                 if (dl != null) {
                     dl.onEvent(dateParts);
                 }
             }
         };
         calendarView.setOnSingleChooseListener(listener);

        calendarView.getSingleDate();

        View headerNext = nextMonthButton;
        if (headerNext != null) {
            headerNext.setOnClickListener(new ClickHandler4(3, this, calendarView));
        }
        View headerPrev = prevMonthButton;
        if (headerPrev != null) {
            headerPrev.setOnClickListener(new PreviewClickListener(calendarView, 20));
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickRouter(this, 19));
        ((AppCompatTextView) view.findViewById(R.id.tv_year)).setText(String.valueOf(calendar.get(Calendar.YEAR)));
        if (FeatureFlags.isTaskCalendar() || FeatureFlags.isAchieveCalendar() || FeatureFlags.isPlainDateStyle() || FeatureFlags.isCompactDateStyle()) {
            calendarView.setItemViewLoadListener(new ItemLoadCallback(9, this, view));
            Activity parentActivity = getActivity();
            // Returning here ends onViewCreated. With no activity, the achievement list, the date
            // listener and the bottom sheet state change below are also skipped.
            if (parentActivity == null) {
                return;
            }
            View fragmentView = view;
            // tv_badge_count is resolved by name at runtime. badgeCount is null-checked in the
            // observer before it is used.
            View badgeView = fragmentView.findViewById(fragmentView.getContext().getResources().getIdentifier("tv_badge_count", "id", fragmentView.getContext().getPackageName()));
            badgeCount = (AppCompatTextView) badgeView;
            LiveData taskLiveData = PaintingTaskManager.PaintingTaskStore.getTaskListLiveData(BannerThemes.DAILY_MODULE_KEY);
            // The view lifecycle owner is used, so this observer is removed when the fragment's
            // view is destroyed.
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            class BadgeCountCallback extends Lambda implements Function1 {
                public BadgeCountCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object input) {
                    Resource res = (Resource) input;
                    // Only SUCCESS emissions change the badge and the adapter. Null resources and
                    // other statuses leave both as they are.
                    if ((res != null ? res.status : null) == ResourceStatus2.SUCCESS) {
                        PaintingTaskBriefList data = (PaintingTaskBriefList) res.data;
                        // Counts display-list tasks whose date is not an empty string. For
                        // example, three tasks with one empty date give a count of 2.
                        int count = 0;
                        if (data != null) {
                            List<PaintingTaskBrief> displayList = data.getDisplayList();
                            if (displayList != null && !displayList.isEmpty()) {
                                for (PaintingTaskBrief task : displayList) {
                                    if (!Intrinsics.areEqual(task.getDate(), "")) {
                                        count++;
                                        // count can only become negative through int overflow, and
                                        // in that case it throws instead of reporting a wrong
                                        // total.
                                        if (count < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                        // The count is put into an HTML string resource, which is parsed in legacy
                        // mode before being shown.
                        String raw = CalendarFragment.this.getResources().getString(R.string.daily_betty_badge_count_tips, String.valueOf(count));
                        Intrinsics.checkNotNullExpressionValue(raw, "resources.getString(R.st…, finishCount.toString())");
                        Spanned hint = HtmlCompat.fromHtml(raw, HtmlCompat.FROM_HTML_MODE_LEGACY);
                        Intrinsics.checkNotNullExpressionValue(hint, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                        if (badgeCount != null) {
                            ((TextView) badgeCount).setText(hint);
                        }
                        // The field is read at each emission, so the adapter is updated once the
                        // achievement branch below has created it.
                        AchieveAdapter adapter = achieveAdapter;
                        if (adapter != null) {
                            // finishCount is set before notifyDataSetChanged so that every rebound
                            // item sees the new value.
                            adapter.finishCount = count;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            BadgeCountCallback callback = new BadgeCountCallback();
            taskLiveData.observe(lifecycleOwner, new LambdaObserver(callback));
        }
        if (FeatureFlags.isAchieveCalendar()) {
            EventLogger.logEvent("Daily_Calendar_GuideDialog_onCreate");
            RecyclerView recyclerView = view.findViewById(view.getContext().getResources().getIdentifier("rv_achieve", "id", view.getContext().getPackageName()));
            if (recyclerView != null) {
                ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this);
                // The owner producer returns this fragment. The AchieveViewModel therefore lives
                // in this fragment's own ViewModelStore and is created when getValue is first
                // called.
                ViewModelLazy achieveVmLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(AchieveViewModel.class),
                    new ViewModelStoreProvider(parentFragmentProvider), null);
                FragmentManager fragmentManager = getChildFragmentManager();
                AchieveAdapter newAdapter = new AchieveAdapter(fragmentManager);
                // Creates the view model.
                AchieveViewModel achieveVm = (AchieveViewModel) achieveVmLazy.getValue();
                ArrayList<ItemDailyAchieveInfo> achieveItems = new ArrayList<>();
                // Six badges, listed in ascending order of the stamp counts in their descriptions:
                // 3, 7, 15, 30, 50 and 80.
                achieveItems.add(new ItemDailyAchieveInfo("Betty Beginner", "Collect 3 Betty stamps", R.drawable.img_betty_beginner_default, R.drawable.img_betty_beginner, R.drawable.img_betty_beginner_badge, 0, 3, false, 160, null));
                achieveItems.add(new ItemDailyAchieveInfo("Betty Enthusiast", "Collect 7 Betty stamps", R.drawable.img_betty_enthusiast_default, R.drawable.img_betty_enthusiast, R.drawable.img_betty_enthusiast_badge, 0, 7, false, 160, null));
                achieveItems.add(new ItemDailyAchieveInfo("Retro Aficionado", "Collect 15 Betty stamps", R.drawable.img_retro_aficionado_default, R.drawable.img_retro_aficionado, R.drawable.img_retro_aficionado_badge, 0, 15, false, 160, null));
                achieveItems.add(new ItemDailyAchieveInfo("Vintage Virtuoso", "Collect 30 Betty stamps", R.drawable.img_vintage_virtuoso_default, R.drawable.img_vintage_virtuoso, R.drawable.img_vintage_virtuoso_badge, 0, 30, false, 160, null));
                achieveItems.add(new ItemDailyAchieveInfo("Golden Age Guru", "Collect 50 Betty stamps", R.drawable.img_golden_age_guru_default, R.drawable.img_golden_age_guru, R.drawable.img_golden_age_guru_badge, 0, 50, false, 160, null));
                achieveItems.add(new ItemDailyAchieveInfo("Betty Legend", "Collect 80 Betty stamps", R.drawable.img_betty_legend_default, R.drawable.img_betty_legend, R.drawable.img_betty_legend_badge, 0, 80, false, 160, null));
                for (ItemDailyAchieveInfo item : achieveItems) {
                    // Each badge's finished state is stored under prefDailyAchieveBadgeStatus_
                    // plus its title, defaulting to false. Changing a title leaves its stored flag
                    // behind under the old key.
                    String key = FileUtils.newStringBuilder("prefDailyAchieveBadgeStatus_").append(item.getTitle()).toString();
                    item.setFinished(PreferenceUtils.getBoolean(key, false));
                }
                newAdapter.setItems(achieveItems);
                // Kept in the field so the task-list observer can update finishCount.
                achieveAdapter = newAdapter;
                recyclerView.setAdapter(newAdapter);
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                // BannerThemes is resolved from the parent fragment through
                // ClickUtils.findAncestor. If that yields null, no pending-date refresh is
                // registered.
                BannerThemes bannerTheme = (BannerThemes) ClickUtils.findAncestor(BannerThemes.class, parentFragment);
                if (bannerTheme != null) {
                    LiveData themeLiveData = bannerTheme.getThemes();
                    if (themeLiveData != null) {
                        class PendingDateCallback extends Lambda implements Function1 {
                            public PendingDateCallback() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object input) {
                                // pendingDate is consumed at most once per theme emission. It is
                                // cleared after the scan, whether or not a cell was re-bound.
                                if (!StringsKt.isBlank(pendingDate)) {
                                    CalendarView pickerView = calendarView;
                                    String dateString = pendingDate;
                                    // Indices run from l.j - 1 down to 0, taking each grid from
                                    // l.i. Null entries are skipped.
                                    for (int pageIdx = pickerView.l.j - 1; pageIdx >= 0; pageIdx--) {
                                        CalendarGridView gridView = (CalendarGridView) pickerView.l.i.get(pageIdx);
                                        if (gridView != null) {
                                            List<DateParts> dateList = gridView.getDateList();
                                            if (dateList != null && !dateList.isEmpty()
                                                    && dateList.stream().filter(new FilterPredicate2(dateString, 1)).findFirst().isPresent()) {
                                                List<DateParts> list2 = gridView.dateList;
                                                if (list2 != null && !list2.isEmpty() && gridView.todayView != null) {
                                                    // Mode 2 finds the exact date inside that grid. Its
                                                    // position in dateList is then used as the child
                                                    // index.
                                                    Optional<DateParts> match = gridView.dateList.stream().filter(new FilterPredicate2(dateString, 2)).findFirst();
                                                    if (match.isPresent()) {
                                                        DateParts target = match.get();
                                                        int targetIndex = gridView.dateList.indexOf(target);
                                                        if (targetIndex >= 0) {
                                                            gridView.loadTaskDates();
                                                            // This relies on the grid's children being in the
                                                            // same order as dateList.
                                                            View targetView = gridView.getChildAt(targetIndex);
                                                            gridView.bindDayView(target, targetView, 0, false);
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    pendingDate = "";
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        PendingDateCallback pendingCallback = new PendingDateCallback();
                        // The fragment itself is the owner here, so this observer stays registered
                        // until the fragment is destroyed.
                        themeLiveData.observe(this, new LambdaObserver(pendingCallback));
                    }
                }
            }
            // Replaces any listener set earlier. It does something only when the parent fragment
            // is a PaintingTaskFragment.
            dateListener = new EventListener2() {
                @Override
                public void onEvent(@NotNull DateParts dateParts) {
                    Fragment themeFrag = getParentFragment();
                    PaintingTaskFragment taskFrag = themeFrag instanceof PaintingTaskFragment ?
                        (PaintingTaskFragment) themeFrag : null;
                    if (taskFrag != null) {
                        ArrayList taskList = taskFrag.getAllTasks();
                        PaintingTaskBrief match = null;
                        // Takes the first task whose date string equals the chosen date and whose
                        // id is not blank. With no match, nothing happens.
                        for (Object item : taskList) {
                            PaintingTaskBrief task = (PaintingTaskBrief) item;
                            if (Intrinsics.areEqual(task.getDate(), dateParts.toDateString()) &&
                                  !StringsKt.isBlank(task.getId())) {
                                match = task;
                                break;
                            }
                        }
                        if (match != null) {
                            // A Done task opens the result dialog. Any other status opens the task
                            // directly through the parent's click listener.
                            if (match.getExecuteStatus() == ExecuteStatus.Done) {
                                PaintingTaskBrief latestTask = null;
                                // latestTask is the first task in list order that is not Done and
                                // has an id. If every task is Done it stays null, and null is
                                // still put into the arguments.
                                for (Object item : taskList) {
                                    PaintingTaskBrief task = (PaintingTaskBrief) item;
                                    if (task.getExecuteStatus() != ExecuteStatus.Done &&
                                          !StringsKt.isBlank(task.getId())) {
                                        latestTask = task;
                                        break;
                                    }
                                }
                                DailyImageResultDialog resultDialog = new DailyImageResultDialog();
                                Bundle resultArgs = new Bundle();
                                resultArgs.putSerializable("latestTaskInfo", latestTask);
                                resultDialog.setArguments(resultArgs);
                                // Picking a task in the dialog runs TaskSelectedHandler. It sets
                                // pendingDate and forwards the click the same way the else branch
                                // below does.
                                resultDialog.onBriefSelected = new TaskSelectedHandler(
                                    CalendarFragment.this, taskList);
                                // The dialog is shown in this fragment's child fragment manager,
                                // so it belongs to the calendar sheet.
                                FragmentManager fm = getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
                                resultDialog.show(fm, "DailyImageDialog");
                            } else {
                                // Recorded so the next theme emission re-binds this date's cell.
                                pendingDate = match.getDate();
                                Fragment taskFrag2 = getParentFragment();
                                PaintingTaskFragment patternFrag = taskFrag2 instanceof PaintingTaskFragment ?
                                    (PaintingTaskFragment) taskFrag2 : null;
                                if (patternFrag != null) {
                                    DailyTaskClickListener clickListener = patternFrag.itemClickListener;
                                    if (clickListener != null) {
                                        // match was taken from taskList, so its index is never
                                        // negative.
                                        int matchIndex = taskList.indexOf(match);
                                        clickListener.onTaskClick(matchIndex, match);
                                    }
                                }
                            }
                        }
                    }
                }
            };
        }
        View bottomSheet = null;
        // BottomSheetBehavior.from needs the inflated view's parent container. If the parent is
        // not a View, the sheet state is left unchanged.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            bottomSheet = (View) parent;
        }
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(3);
        }
    }
}
