/*
 * Runs an event screen where the user checks in on ten consecutive days to earn eggs and spends
 * eggs to unlock three reward groups that cover seven task views. All progress lives in
 * preferences: a set of check-in date strings, an egg count, a set of redeemed reward ids and a
 * saved task id. onCheckIn and redeemReward write that state, and updateOwnCount and
 * updateRedeemLocks read it back into the views. onViewCreated binds every view, labels the day
 * views from a stored start time, and wires the click listeners and view models, so the helpers
 * that touch view fields need it to have run first. The shared loader is loaded in onCreate,
 * follows the resume state and is released in onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.CheckInCallback;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.CloseClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.HeaderClickListener;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LottieEndListener;
import com.ixvonix.lib.PrefsChangeListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.RewardObserverCallback;
import kotlin.text.StringsKt;
import com.ixvonix.lib.TaskViewModelFactory;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.ViewModelObserver;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.EasterCheckInDayView;
import com.norsalix.art.view.EasterTaskView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every view field stays null until onViewCreated binds it, so methods that dereference them
 * assume the view exists.
 */
public final class EasterEventFragment extends BaseFragment {
    public static final String TAG = EasterEventFragment.class.getSimpleName();
    public ScrollView scrollView;
    public AppCompatTextView tvDate;
    public EasterCheckInDayView checkInDay1, checkInDay2, checkInDay3, checkInDay4, checkInDay5,
        checkInDay6, checkInDay7, checkInDay8, checkInDay9, checkInDay10;
    public AppCompatTextView tvOwn;
    public View goPainting;
    public EasterTaskView easterTask1, easterTask2, easterTask3, easterTask4, easterTask5,
        easterTask6, easterTask7;
    public View redeemPics, redeemPicsEgg;
    public View redeemWallpaper, redeemWallpaperEgg;
    public View redeemGreetingCard, redeemGreetingCardEgg;
    public LottieAnimationView lottieView;
    public View loadingView;

    /**
     * showTaskDetail refuses to open a dialog for any id held here, and the LinkedHashSet keeps
     * ids in insertion order.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    @NotNull
    public AdLoader bgmController = AdSpaceRegistry.getHintSpace();

    @NotNull
    public final PrefsChangeListener prefsChangeListener = new PrefsChangeListener(this, 2);

    @NotNull
    public final CloseClickListener stateListener = new CloseClickListener(this, 23);

    /**
     * Records one check-in for dayView. It adds the day's date string to the stored set, adds two
     * eggs, plays the reward animation, refreshes the day view and logs the day and type. It does
     * nothing when the fragment has no activity.
     */
    public static void onCheckIn(final EasterEventFragment fragment,
                                 final EasterCheckInDayView dayView, final boolean checkIn) {
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The set is read, changed and written back as a whole, so the new date is stored with all
        // earlier ones. A date already present leaves the set unchanged.
        final HashSet<String> set = PreferenceUtils.getStringSet(activity, "pref2024EasterCheckInDateSet");
        set.add(dayView.getDate());
        PreferenceUtils.putStringSet(activity, "pref2024EasterCheckInDateSet", set);
        final FragmentActivity activity1 = fragment.getActivity();
        if (activity1 != null) {
            // putInt takes the value before the key. A stored count of 4 is written back as 6.
            PreferenceUtils.putInt(activity1,
                PreferenceUtils.getInt(activity1, "pref2024EasterEggCount") + 2, "pref2024EasterEggCount");
        }
        fragment.lottieView.setVisibility(View.VISIBLE);
        // LottieEndListener gets this fragment so it can react when the animation finishes.
        fragment.lottieView.addAnimatorListener(new LottieEndListener(fragment));
        fragment.lottieView.playAnimation();
        dayView.refresh();

        // Find which day slot the clicked view belongs to
        Integer dayIndex = null;
        // IntRange(0, 9) is inclusive and covers all ten slots. Comparing views by equality finds
        // the slot. For checkInDay3 the index is 2, which is logged as day 3, and a view in no
        // slot is logged as -1.
        final IntIterator iterator = new IntRange(0, 9).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (Intrinsics.areEqual(fragment.getCheckInDayView(((Number) next).intValue()), dayView)) {
                dayIndex = (Integer) next;
                break;
            }
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("day", dayIndex != null ? dayIndex.intValue() + 1 : -1);
        // Any call with checkIn false is logged as "makeup". The enabled-day click in
        // onViewCreated passes true.
        bundle.putString("type", checkIn ? "checkin" : "makeup");
        EventLogger.logEvent(bundle, "EasterEvent_Checkin_onClick");
    }

    /**
     * Reads the stored start or end time in seconds and formats it as year/month/day in the
     * default time zone and locale. onViewCreated splits the result on "/" into three numbers, so
     * both branches must return exactly that shape.
     */
    @NotNull
    public static String getEasterDate(@NotNull final FragmentActivity activity, final boolean start) {
        final long currentDateInSec;
        if (start) {
            currentDateInSec = PreferenceUtils.getLong(activity, "pref2023EasterStartAt");
        } else {
            currentDateInSec = PreferenceUtils.getLong(activity, "pref2023EasterEndAt");
        }

        // A stored value of zero is treated as unset, and a fixed fallback string in the same
        // slash format is returned.
        if (currentDateInSec == 0) {
            if (start) {
                return "2023/3/23";
            } else {
                return "2023/4/1";
            }
        }

        // Date expects milliseconds, so the stored seconds are multiplied by 1000, for example 60
        // seconds becomes 60000 ms.
        final Date currentDate = new Date(currentDateInSec * 1000);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return sdf.format(currentDate);
    }

    @Override
    public final void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    @Nullable
    public final EasterCheckInDayView getCheckInDayView(final int index) {
        switch (index) {
            case 0:
                return checkInDay1;
            case 1:
                return checkInDay2;
            case 2:
                return checkInDay3;
            case 3:
                return checkInDay4;
            case 4:
                return checkInDay5;
            case 5:
                return checkInDay6;
            case 6:
                return checkInDay7;
            case 7:
                return checkInDay8;
            case 8:
                return checkInDay9;
            case 9:
                return checkInDay10;
            default:
                return null;
        }
    }

    @Nullable
    public final EasterTaskView getEasterTaskView(final int index) {
        switch (index) {
            case 0:
                return easterTask1;
            case 1:
                return easterTask2;
            case 2:
                return easterTask3;
            case 3:
                return easterTask4;
            case 4:
                return easterTask5;
            case 5:
                return easterTask6;
            case 6:
                return easterTask7;
            default:
                return null;
        }
    }

    /**
     * Spends eggs on one reward after the user confirms. An id already in the redeemed set is
     * ignored. Otherwise the price is checked against the egg count, and the result is either a
     * confirm dialog or a "not enough" toast.
     */
    public final void redeemReward(@NotNull final String redeemId) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final FragmentActivity activity1 = getActivity();
        final boolean redeemed =
            activity1 != null && PreferenceUtils.getStringSet(activity1, "pref2024EasterRedeemSet").contains(redeemId);
        if (redeemed) {
            return;
        }

        // Prices are 20, 20 and 30 eggs. Any other id keeps a price of 0 and so passes the balance
        // check whenever an activity is attached.
        int count = 0;
        switch (redeemId) {
            case "redeem_pic":
                count = 20;
                break;
            case "redeem_wallpaper":
                count = 20;
                break;
            case "redeem_greeting_card":
                count = 30;
                break;
        }

        final FragmentActivity activity2 = getActivity();
        final boolean enough =
            activity2 != null && PreferenceUtils.getInt(activity2, "pref2024EasterEggCount") >= count;
        // With 25 eggs, "redeem_greeting_card" (30) shows the toast, while "redeem_pic" (20) opens
        // the dialog.
        if (enough) {
            final RedeemConfirmDialogFragment dialog = new RedeemConfirmDialogFragment();
            dialog.setCancelable(false);
            final Bundle args = new Bundle();
            args.putInt("count", count);
            args.putString("from", "easter");
            dialog.setArguments(args);
            // Copies the price into a final local so the anonymous listener can capture it.
            final int requiredCount = count;
            dialog.confirmListener = new RedeemConfirmDialogFragment.OnConfirmListener() {
                @Override
                public final void onConfirm() {
                    final Fragment fragment = EasterEventFragment.this;
                    final int tok = requiredCount;
                    final FragmentActivity activity3 = fragment.getActivity();
                    if (activity3 != null) {
                        final int egg = PreferenceUtils.getInt(activity3, "pref2024EasterEggCount");
                        // The balance is read again at confirm time and eggs are deducted only if
                        // it still covers the price. For example 32 eggs minus 30 leaves 2.
                        if (egg >= tok) {
                            PreferenceUtils.putInt(activity3, egg - tok, "pref2024EasterEggCount");
                        }
                    }

                    final EasterEventFragment thiz = EasterEventFragment.this;
                    final String redeemId1 = redeemId;
                    final FragmentActivity activity4 = thiz.getActivity();
                    if (activity4 != null) {
                        final HashSet<String> set =
                            PreferenceUtils.getStringSet(activity4, "pref2024EasterRedeemSet");
                        // Adding the id here is what later makes redeemReward return early and
                        // updateRedeemLocks disable this reward.
                        set.add(redeemId1);
                        PreferenceUtils.putStringSet(activity4, "pref2024EasterRedeemSet", set);

                        // Only for the greeting card, the id of the task shown in the seventh task
                        // view is saved under its own key. Each null step along the way skips the
                        // save.
                        if (Intrinsics.areEqual(redeemId1, "redeem_greeting_card")) {
                            final EasterTaskView taskView = thiz.getEasterTaskView(6);
                            if (taskView != null) {
                                final PaintingTaskBrief brief = taskView.getTaskBrief();
                                if (brief != null) {
                                    final String taskId = brief.getId();
                                    if (taskId != null) {
                                        PreferenceUtils.putString(activity4,
                                            "pref2024EasterGreetingCardTaskId", taskId);
                                    }
                                }
                            }
                        }
                    }

                    // Re-applies lock and enabled state right away, so the redeemed button
                    // disables and its tasks unlock without waiting for another refresh.
                    updateRedeemLocks();

                    // Maps reward ids to analytics button names. An unknown id is logged with an
                    // empty name.
                    final String button;
                    switch (redeemId) {
                        case "redeem_pic":
                            button = "reward1";
                            break;
                        case "redeem_wallpaper":
                            button = "reward2";
                            break;
                        case "redeem_greeting_card":
                            button = "reward3";
                            break;
                        default:
                            button = "";
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putString("button", button);
                    EventLogger.logEvent(bundle, "EasterEvent_redeem_onClick");
                }
            };
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            dialog.show(getChildFragmentManager(), "redeem_confirm");
        } else {
            ToastHelper.Companion.makeText(activity, R.string.easter_not_enough, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the task detail dialog for a brief unless the fragment is detached or the task id is
     * in processingTaskIds, in which case it only logs.
     */
    public final void showTaskDetail(@NotNull final PaintingTaskBrief brief) {
        if (!isAdded()) return;

        final String taskId = brief.getId();
        if (processingTaskIds.contains(taskId)) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
            return;
        }

        // The dialog is made non-cancelable, so it is closed only through its own controls.
        final TaskDetailDialog dialog = TaskDetailDialog.Companion.newInstance(taskId, brief, 2);
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "task_detail_dialog");
    }

    /**
     * Shows the stored egg count through a format string. Without an activity the label is left as
     * it was.
     */
    public final void updateOwnCount() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        final int total = PreferenceUtils.getInt(activity, "pref2024EasterEggCount");
        tvOwn.setText(getString(R.string.easter_own_count, total));
    }

    /**
     * Syncs reward buttons and task locks with the redeemed set. Tasks 0-2 belong to "redeem_pic",
     * tasks 3-5 to "redeem_wallpaper" and task 6 to "redeem_greeting_card". A group stays locked,
     * with its buttons enabled, until its id is redeemed. It needs the views bound by
     * onViewCreated.
     */
    public final void updateRedeemLocks() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        final HashSet<String> redeem = PreferenceUtils.getStringSet(activity, "pref2024EasterRedeemSet");

        final boolean pic = redeem.contains("redeem_pic");
        redeemPics.setEnabled(!pic);
        redeemPicsEgg.setEnabled(!pic);
        for (int i = 0; i < 3; i++) {
            final EasterTaskView task = getEasterTaskView(i);
            if (task != null) {
                task.setLock(!pic);
            }
        }

        final boolean wallpaper = redeem.contains("redeem_wallpaper");
        redeemWallpaper.setEnabled(!wallpaper);
        redeemWallpaperEgg.setEnabled(!wallpaper);
        for (int i = 3; i < 6; i++) {
            final EasterTaskView task = getEasterTaskView(i);
            if (task != null) {
                task.setLock(!wallpaper);
            }
        }

        final boolean greeting = redeem.contains("redeem_greeting_card");
        redeemGreetingCard.setEnabled(!greeting);
        redeemGreetingCardEgg.setEnabled(!greeting);
        final EasterTaskView task = getEasterTaskView(6);
        if (task != null) {
            task.setLock(!greeting);
        }
    }

    /**
     * Preloads the shared loader with no callback, then logs the screen being shown when the
     * arguments carry an "extra_from" value.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            bgmController.load(activity, null);
        }

        final Bundle args = getArguments();
        if (args != null) {
            final String from = args.getString("extra_from");
            if (from != null) {
                EventLogger.logEvent(BundleFactory.bundleOf("extra_from", from), "EasterEvent_show");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_easter, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the loader with the view, matching the view-scoped callbacks that use it.
        bgmController.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the flag here and setting it in onResume lets the loader know whether the
        // screen is in the foreground.
        bgmController.isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        bgmController.isResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Registration is paired with onStop so changes made while the screen is visible reach the
        // listener.
        PreferenceUtils.registerPrefListener(activity, prefsChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        PreferenceUtils.unregisterPrefListener(activity, prefsChangeListener);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        scrollView = view.findViewById(R.id.scroll_view);

        tvDate = view.findViewById(R.id.tv_date);

        checkInDay1 = view.findViewById(R.id.check_in_day_1);
        checkInDay2 = view.findViewById(R.id.check_in_day_2);
        checkInDay3 = view.findViewById(R.id.check_in_day_3);
        checkInDay4 = view.findViewById(R.id.check_in_day_4);
        checkInDay5 = view.findViewById(R.id.check_in_day_5);
        checkInDay6 = view.findViewById(R.id.check_in_day_6);
        checkInDay7 = view.findViewById(R.id.check_in_day_7);
        checkInDay8 = view.findViewById(R.id.check_in_day_8);
        checkInDay9 = view.findViewById(R.id.check_in_day_9);
        checkInDay10 = view.findViewById(R.id.check_in_day_10);

        tvOwn = view.findViewById(R.id.tv_own);
        goPainting = view.findViewById(R.id.cl_go_painting);

        easterTask1 = view.findViewById(R.id.easter_task_1);
        easterTask2 = view.findViewById(R.id.easter_task_2);
        easterTask3 = view.findViewById(R.id.easter_task_3);
        easterTask4 = view.findViewById(R.id.easter_task_4);
        easterTask5 = view.findViewById(R.id.easter_task_5);
        easterTask6 = view.findViewById(R.id.easter_task_6);
        easterTask7 = view.findViewById(R.id.easter_task_7);

        redeemPics = view.findViewById(R.id.ll_redeem_pictures);
        redeemPicsEgg = view.findViewById(R.id.iv_redeem_pic);

        redeemWallpaper = view.findViewById(R.id.ll_redeem_wallpaper);
        redeemWallpaperEgg = view.findViewById(R.id.iv_redeem_wallpaper);

        redeemGreetingCard = view.findViewById(R.id.ll_redeem_greeting_card);
        redeemGreetingCardEgg = view.findViewById(R.id.iv_redeem_greeting_card);

        lottieView = view.findViewById(R.id.lottie_easter_reward);
        loadingView = view.findViewById(R.id.loading);

        // Both strings come from getEasterDate in a numeric year/month/day form.
        final String startDate = getEasterDate(activity, true);
        final String endDate = getEasterDate(activity, false);

        // Each part is parsed with Integer.parseInt, so a zero-padded part such as "04" becomes 4,
        // and a non-numeric part throws NumberFormatException.
        final Iterable<String> startParts = StringsKt.split(startDate, new String[]{"/"}, false, 0);
        final ArrayList<Integer> start =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(startParts, 10));
        for (final String part : startParts) {
            start.add(Integer.valueOf(Integer.parseInt(part)));
        }
        // Indexes 0, 1 and 2 are year, month and day. Only the end month and day are read, because
        // the label shows no year.
        final int startYear = start.get(0).intValue();
        final int startMonth = start.get(1).intValue();
        final int startDay = start.get(2).intValue();

        final Iterable<String> endParts = StringsKt.split(endDate, new String[]{"/"}, false, 0);
        final ArrayList<Integer> end =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(endParts, 10));
        for (final String part : endParts) {
            end.add(Integer.valueOf(Integer.parseInt(part)));
        }
        final int endMonth = end.get(1).intValue();
        final int endDay = end.get(2).intValue();

        // The label shows start month and day followed by end month and day.
        tvDate.setText(getString(R.string.easter_date,
            startMonth, startDay,
            endMonth, endDay));
        for (int i = 0; i < 10; i++) {
            final EasterCheckInDayView checkInDayView = getCheckInDayView(i);
            if (checkInDayView == null) continue;

            // Each day starts from the event start at midnight and adds i days, and Calendar rolls
            // over month ends. Starting on the 30th of a 31-day month, i = 2 gives the 1st of the
            // next month. Calendar months are zero-based, hence the -1 and +1.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(startYear, startMonth - 1, startDay, 0, 0, 0);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int date = calendar.get(Calendar.DAY_OF_MONTH);
            checkInDayView.month = month;
            checkInDayView.dayOfMonth = date;
            // Month and day are set before refresh so the view draws its own date.
            checkInDayView.refresh();
            checkInDayView.setListener(new EasterCheckInDayView.Listener() {
                @Override
                public final void onDayClick(@NotNull final EasterCheckInDayView easterCheckInDayView,
                                             final boolean checkInEnabled) {
                    // An enabled day is checked in at once. Otherwise the loading view is shown
                    // and the check-in is handed to the loader through CheckInCallback.
                    if (checkInEnabled) {
                        onCheckIn(EasterEventFragment.this, easterCheckInDayView, true);
                    } else {
                        // Missed day: show the loading view and make it up through the loader callback
                        final EasterEventFragment fragment = EasterEventFragment.this;

                        final FragmentActivity activity3 = fragment.getActivity();
                        if (activity3 == null) {
                            return;
                        }
                        loadingView.setVisibility(View.VISIBLE);
                        bgmController.load(activity3,
                            new CheckInCallback(fragment, activity3, easterCheckInDayView));
                    }
                }
            });
        }

        // Each redeem row gets its own listener. The go-painting handler also receives the
        // activity.
        goPainting.setOnClickListener(new ClickHandler4(5, this, activity));
        redeemPics.setOnClickListener(new HeaderClickListener(this, 0));
        redeemWallpaper.setOnClickListener(new ClickRouter(this, 27));
        redeemGreetingCard.setOnClickListener(
            new GreetingCardClickListener(this, 22));

        // Draws the egg count and reward locks from preferences, which the views need before any
        // data arrives.
        updateOwnCount();
        updateRedeemLocks();

        final FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            // The feature flag selects which of two fixed keys the view model factory receives.
            final String modelKey = FeatureFlags.isEnabled() ? "ZrOAEMZHf0" : "9C95zi9p3S";
            final TaskViewModelFactory factory = new TaskViewModelFactory(
                parentActivity.getApplication(), modelKey);
            final EasterViewModel viewModel = new ViewModelProvider(this, factory)
                .get(EasterViewModel.class);
            // Using the view lifecycle owner removes the observer in onDestroyView, so no updates
            // reach the unbound views.
            viewModel.getPagedTasks().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 6));

            // This model is scoped to the activity, so its instance is shared with other fragments
            // of the same activity, and its processing ids are observed here.
            final PuzzleDetailViewModel sharedModel = new ViewModelProvider(parentActivity)
                .get(PuzzleDetailViewModel.class);
            sharedModel.getProcessingIds().observe(getViewLifecycleOwner(),
                new com.norsalix.art.activity.LambdaObserver(new RewardObserverCallback(this)));
        }
    }
}
