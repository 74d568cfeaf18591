/*
 * Receives Firebase Cloud Messaging callbacks for the app. Each incoming message first logs a
 * "message_arrived" analytics event, then, if its data map holds a non-empty "msgContent" value,
 * hands that string to PushMsgManager under the "msg" key with the "action_reg_msg" action. A
 * refreshed token is passed straight to PushRegistrationTask for registration.
 */
package com.elrotix.app.service;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvonix.lib.AnalyticsEventBus;
import com.ixvonix.lib.PushRegistrationTask;
import com.elrotix.app.pushmsg.PushMsgManager;

import java.util.Map;

public class SCFcmListenerService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(final RemoteMessage message) {

        final Map<String, String> data = message.getData();

        // The event is dispatched before any check, so it is counted even for messages that are
        // later dropped.
        AnalyticsEventBus.dispatchEvent(getApplicationContext(), "push",
                "message_arrived", "tech",
                null);
        if (data == null) {
            return;
        }
        // Messages without this key, or with an empty value, are ignored after the analytics
        // event.
        final String msgContent = data.get("msgContent");

        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("msg", msgContent);
        PushMsgManager.onAction("action_reg_msg", bundle);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onNewToken(@NonNull final String refreshedToken) {
        PushRegistrationTask.register(getApplicationContext(), refreshedToken);
    }
}
