/*
 * Saves a developer-screen switch state, with actionId picking the setting: 0 for puzzle event
 * debugging, 1 for the server data check, and any other value for event reporting. Case 0 also
 * updates the debugging flag and key on EventItem.Companion. The last case copies the device id to
 * the clipboard and turns EventReportActivity on or off.
 */
package com.ixvonix.lib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.model.EventItem;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged; values other than 0 and 1 all take the default
     * branch.
     */
    public final int actionId;
    public final DeveloperActivity activity;

    public DeveloperSwitchListener(DeveloperActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (actionId) {
            case 0: {
                DeveloperActivity activity = this.activity;
                boolean z = DeveloperActivity.testModeEnabled;
                // Throws at once if the activity is null, before any preference is written.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The screen's restore sets the switch without a tap; the key field is empty then.
                if (!button.isPressed()) break;
                PreferenceUtils.putBoolean(activity, "prefDebugAllPuzzleEvent", isChecked);
                EventItem.Companion companion = EventItem.Companion;
                companion.setDebuggingAllPuzzleEvent(isChecked);
                if (isChecked) {
                    // The key field is read only when debugging is turned on; if it was never
                    // assigned, the Kotlin lateinit check below throws instead of passing on null.
                    AppCompatEditText appCompatEditText = activity.etPuzzleEventKey;
                    String obj = null;
                    if (appCompatEditText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etPuzzleEventKey");
                        throw null;
                    }
                    Editable text = appCompatEditText.getText();
                    if (text != null) {
                        obj = text.toString();
                    }
                    // A missing Editable becomes an empty key, so setDebuggingPuzzleEventKey never
                    // receives null.
                    if (obj == null) {
                        obj = "";
                    }
                    companion.setDebuggingPuzzleEventKey(obj);
                } else {
                    // Turning off clears the key, so it does not outlive the flag.
                    companion.setDebuggingPuzzleEventKey("");
                }
                break;
            }
            case 1: {
                DeveloperActivity activity = this.activity;
                boolean z = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike case 0, this branch saves the state on every change, including changes
                // made in code without a press.
                PreferenceUtils.putBoolean(activity, "prefCheckServerData", isChecked);
                break;
            }
            default: {
                Context context = this.activity;
                boolean z = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(context, "this$0");
                PreferenceUtils.putBoolean(context, "prefEventReportToServer", isChecked);
                if (isChecked) {
                    // getSystemService may return null; then nothing is copied, but the toast
                    // still shows the id.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                    String uid = DeviceUtils.getDuid(context);
                    ClipData newPlainText = ClipData.newPlainText("", uid);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                    ToastHelper.Companion.makeText(context, "Uid copied\n" + uid, 1).show();
                }
                // The component is enabled or disabled on every change, on or off; DONT_KILL_APP
                // keeps the running process alive across the change.
                ComponentName componentName = new ComponentName(context, EventReportActivity.class);
                int newState = isChecked ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                PackageManager pm = context.getPackageManager();
                pm.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
                break;
            }
        }
    }


}
