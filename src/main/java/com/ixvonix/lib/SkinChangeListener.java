/*
 * Recreates the task list activity whenever the "prefSkin" preference changes; changes to other
 * keys are ignored.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.SharedPreferences;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SkinChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PaintingTaskListActivity activity;

    public SkinChangeListener(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Activity activity2 = this.activity;
        int index = PaintingTaskListActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // A null key is skipped; the hash comparison is only a quick pre-check, and equals makes
        // the final decision.
        if (key != null && key.hashCode() == -1289211328 && key.equals("prefSkin")) {
            activity2.recreate();
        }
    }
}
