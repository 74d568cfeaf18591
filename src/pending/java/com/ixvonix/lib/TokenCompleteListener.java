/*
 * Registers a push token after the token task finishes. On success it reads the token and calls
 * updateUserInfo, passing true when the stored "gcmid" preference is null or empty and false
 * otherwise. A failed task is ignored, and any exception thrown while reading the preference or
 * updating is caught and dropped.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elrotix.app.ElroTix;

public final class TokenCompleteListener implements OnCompleteListener<TokenProvider> {
    public final PushRegistrationTask tokenRegistrar;

    public TokenCompleteListener(PushRegistrationTask pushRegistrationTask) {
        this.tokenRegistrar = pushRegistrationTask;
    }

    @Override
    public final void onComplete(@NonNull Task<TokenProvider> task) {
        // Without a successful task, nothing is registered and nothing is logged.
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            PushRegistrationTask pushRegistrationTask = this.tokenRegistrar;
            try {
                // The flag depends only on whether "gcmid", read through PrefsCompat from the
                // app's shared preferences, is null or empty; the token itself is passed either
                // way.
                if (TextUtils.isEmpty((String) PrefsCompat.get("gcmid", "", String.class, ElroTix.getSharedPrefs().a()))) {
                    pushRegistrationTask.updateUserInfo(token, true);
                } else {
                    pushRegistrationTask.updateUserInfo(token, false);
                }
            } catch (Exception unused) {
            }
        }
    }
}
