/*
 * Handles two switches on the developer screen, chosen by type. Type 0 stores test mode in a
 * static field of DeveloperActivity and launches ToggleTestModeJob on the IO dispatcher in the
 * activity's lifecycle scope. Any other type saves the checked state as the prefShowTestList
 * preference.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.DeveloperActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the test mode switch; every other value is treated as the test list switch.
     */
    public final int type;
    public final DeveloperActivity activity;

    public ToggleListener(DeveloperActivity developerActivity, int type) {
        this.type = type;
        this.activity = developerActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                {
                    DeveloperActivity activity = this.activity;
                    boolean debug = DeveloperActivity.DEBUG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The static flag is set on the calling thread before the job is launched.
                    DeveloperActivity.testModeEnabled = isChecked;
                    // The job is tied to the activity's lifecycle scope, so it is cancelled when
                    // the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new ToggleTestModeJob(null));
                    return;
                }
            default:
                {
                    DeveloperActivity activity = this.activity;
                    boolean debug = DeveloperActivity.DEBUG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Saved on every toggle, whether on or off.
                    PreferenceUtils.putBoolean(activity, "prefShowTestList", isChecked);
                    return;
                }
        }
    }
}
