/*
 * A dialog click listener that picks its action by the type stored with its two objects. Type 0
 * passes a geolocation permission callback, a String and the click details to Q9.b. Any other type
 * treats the target as a debug-list view holder and the argument as its text field. It stores the
 * field's text in preferences under a per-row key and tells the user to restart.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.appcompat.widget.AppCompatEditText;

import com.inmobi.media.Q9;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public DialogClickHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                Q9.b((GeolocationPermissions.Callback) target, (String) argument, dialogInterface, i);
                return;
            default:
                DebugAdapter.DebugViewHolder debugViewHolder = (DebugAdapter.DebugViewHolder) target;
                AppCompatEditText appCompatEditText = (AppCompatEditText) argument;
                int viewType = DebugAdapter.DebugViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(debugViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(appCompatEditText, "$etInputText");
                // The key is "prefFirebaseForceValue_" followed by the holder's key-view text. For
                // example, key text show_ads with input true stores "true" under
                // prefFirebaseForceValue_show_ads.
                PreferenceUtils.putString("prefFirebaseForceValue_" + debugViewHolder.keyView.getText(), String.valueOf(appCompatEditText.getText()));
                int instance = ToastHelper.$stable;
                // The stored value is not applied here, so the message tells the user a restart is
                // needed.
                ToastHelper.Companion.makeText(debugViewHolder.itemView.getContext(), "Restart app to take effect.", 1).show();
                return;
        }
    }
}
