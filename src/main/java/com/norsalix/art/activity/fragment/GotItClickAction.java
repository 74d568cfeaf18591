/*
 * Handles the confirm tap on the badge-obtained dialog. It logs the click, marks the badge as
 * obtained in preferences and asks CloudSyncManager to upload or prompt a login. It then refreshes
 * the matching row in a parent CalendarFragment's adapter, logs an obtained event and dismisses
 * the dialog. BadgeObtainedDialog supplies the badge name and dialog at construction, and invoke
 * always returns Unit.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AchieveAdapter;
import com.ixvonix.lib.CalendarFragment;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.model.ItemDailyAchieveInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GotItClickAction extends Lambda implements Function1 {

    public final String badgeName;
    public final BadgeObtainedDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        EventLogger.logEvent("Daily_Calendar_BadgeDialog_onClick");
        String badgeName = this.badgeName;
        // The key ends with the badge name; for example, "Rose" gives
        // prefDailyAchieveBadgeStatus_Rose, and an empty name leaves just the prefix.
        PreferenceUtils.putBoolean("prefDailyAchieveBadgeStatus_" + badgeName, true);
        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        CloudSyncManager.uploadDataOrPromptLogin(context, "daily_badge");
        // The row refresh runs only when the dialog's parent fragment is a CalendarFragment; any
        // other parent, or none, skips straight to the event log.
        Fragment calendarFragment = this.dialog.getParentFragment();
        if (!(calendarFragment instanceof CalendarFragment)) {
            calendarFragment = null;
        }
        CalendarFragment calendarFragment2 = (CalendarFragment) calendarFragment;
        if (calendarFragment2 != null) {
            Intrinsics.checkNotNullParameter(badgeName, "badgeName");
            AchieveAdapter calendarAdapter = calendarFragment2.achieveAdapter;
            List<ItemDailyAchieveInfo> list = null;
            if (calendarAdapter != null) {
                list = calendarAdapter.items;
            }
            int index = -1;
            if (list != null) {
                int position = 0;
                // Matches the first item whose title equals the badge name; with no match, index stays
                // -1 and nothing is refreshed.
                for (ItemDailyAchieveInfo item : list) {
                    if (Intrinsics.areEqual(item.getTitle(), badgeName)) {
                        index = position;
                        break;
                    }
                    position++;
                }
            }
            if (index >= 0) {
                AchieveAdapter calendarAdapter2 = calendarFragment2.achieveAdapter;
                // The finished flag is read back from the same preference key written above rather
                // than set to true directly.
                Intrinsics.checkNotNull(calendarAdapter2);
                ((ItemDailyAchieveInfo) calendarAdapter2.items.get(index)).setFinished(PreferenceUtils.getBoolean("prefDailyAchieveBadgeStatus_" + badgeName, false));
                RecyclerView.Adapter adapter = calendarFragment2.achieveAdapter;
                Intrinsics.checkNotNull(adapter);
                // Only the matched row is redrawn; for example, a match at position 2 refreshes
                // item 2 alone.
                adapter.notifyItemChanged(index);
            }
        }
        Bundle analytics2 = new Bundle();
        analytics2.putString("type", badgeName);
        EventLogger.logEvent(analytics2, "Daily_Badge_Obtained");
        // Allowing state loss keeps the dismiss from throwing if the host's state was already
        // saved.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public GotItClickAction(String str, BadgeObtainedDialog badgeObtainedDialog) {
        super(1);
        this.badgeName = str;
        this.dialog = badgeObtainedDialog;
    }
}
