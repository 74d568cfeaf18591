package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.SignInAction;
import com.norsalix.art.activity.fragment.TaskListDialog;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignStatusEnum;

/**
 * Item click of the check-in row in the daily task dialog (kind 9, the only kind left in this
 * build). Tapping today's open day shows the reward dialog; when it is closed, SignInAction marks
 * the day signed and saves the sign record. Signed and later days do nothing.
 */
public final class SkuDetailsCallback implements OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SkuDetailsCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemClick(BaseAdapter adapter, View view, int position) {
        SignInAdapter signAdapter = (SignInAdapter) this.first;
        TaskListDialog dialog = (TaskListDialog) this.second;
        // The position indexes the adapter's data directly; a position out of range throws.
        ItemSignInfo signInfo = (ItemSignInfo) signAdapter.data.get(position);
        // Only an enabled day, today's open one, reacts; signed and later days fall through.
        if (signInfo.getStatus() == SignStatusEnum.SIGN_STATUS_ENABLED.getValue()) {
            // The reward dialog shows the day's hint and ad counts; SignInAction runs when it
            // closes and marks the day signed.
            TaskListDialog.showRewardDialog(dialog, signInfo.getHintCount(), signInfo.getAdCount(),
                    new SignInAction(signInfo, signAdapter, position, dialog));
        }
    }
}
