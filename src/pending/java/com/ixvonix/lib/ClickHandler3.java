/*
 * One click listener serving three screens, with type choosing how the three Object fields are
 * read. Type 0 treats them as the list fragment, its activity and an AdCallback. Type 1 treats
 * them as a month view holder plus year and month strings. Any other value treats them as a task
 * brief, a daily task adapter and a task key. Each branch casts the fields back, so a mismatch
 * between type and constructor arguments throws ClassCastException. Branches 0 and 1 also require
 * all three values to be non-null, while the last allows a null brief and key.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LibraryDoubleHintsView;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler3 implements View.OnClickListener {

    public final int type;

    public final Object owner;
    public final Object context;
    public final Object callback;

    public ClickHandler3(int type, Object owner, Object context, Object callback) {
        this.type = type;
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment)
                        this.owner;
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                AdCallback adCallback = (AdCallback) this.callback;
                Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(adCallback, "$adCallback");
                // A loaded ad is shown at once with the callback. Otherwise this click only marks
                // the hints view as loading and starts a load with no callback, and nothing is
                // shown on this click.
                if (paintingTaskListContainerFragment.adManager.isLoaded()) {
                    paintingTaskListContainerFragment.adManager.show(fragmentActivity, adCallback);
                    return;
                }
                LibraryDoubleHintsView libraryDoubleHintsView = paintingTaskListContainerFragment.hideBannerPager;
                if (libraryDoubleHintsView != null) {
                    libraryDoubleHintsView.setLoading(true);
                }
                paintingTaskListContainerFragment.adManager.load(fragmentActivity, null);
                return;
            case 1:
                MonthPickerAdapter.MonthViewHolder monthViewHolder = (MonthPickerAdapter.MonthViewHolder) this.owner;
                String year = (String) this.context;
                String month = (String) this.callback;
                Intrinsics.checkNotNullParameter(monthViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(year, "$year");
                Intrinsics.checkNotNullParameter(month, "$month");
                MonthPickerAdapter.OnMonthSelectedListener monthListener = monthViewHolder.listener;
                if (monthListener != null) {
                    // Passes the inverse of the holder's current selected flag; the holder's own
                    // flag is not changed here, and with no listener the click does nothing.
                    monthListener.onMonthSelected(year, month, !monthViewHolder.selected);
                    return;
                }
                return;
            default:
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.owner;
                DailyTaskAdapter dailyTaskAdapter = (DailyTaskAdapter) this.context;
                String taskKey = (String) this.callback;
                Intrinsics.checkNotNullParameter(dailyTaskAdapter, "this$0");
                // The brief's flag and the view's flag are flipped independently, and the key set
                // follows the view's new state. The pair uses "" for a null taskKey and the
                // adapter's current year as text.
                if (paintingTaskBrief != null) {
                    paintingTaskBrief.setSelected(!paintingTaskBrief.isSelected());
                }
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    Set selectedKeys = dailyTaskAdapter.selectedKeys;
                    String keyValue = taskKey == null ? "" : taskKey;
                    String yearValue = String.valueOf(dailyTaskAdapter.currentYear());
                    selectedKeys.add(new ValuePair<>(keyValue, yearValue));
                } else {
                    Set selectedKeys = dailyTaskAdapter.selectedKeys;
                    String keyValue = taskKey == null ? "" : taskKey;
                    String yearValue = String.valueOf(dailyTaskAdapter.currentYear());
                    selectedKeys.remove(new ValuePair<>(keyValue, yearValue));
                }
                // When the adapter holds a first paged list, it is mapped through SelectionMapper
                // and resubmitted; without one, the selection set changes but no list is
                // resubmitted.
                PagedList<PaintingTaskBrief> pagedList = dailyTaskAdapter.firstPagedList;
                if (pagedList != null) {
                    dailyTaskAdapter.submitTasks(PagedListMapper.map(pagedList, new DailyTaskAdapter.SelectionMapper(dailyTaskAdapter)));
                    return;
                }
                return;
        }
    }
}
