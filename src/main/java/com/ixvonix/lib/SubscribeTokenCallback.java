package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.SubscribeApi;
import com.norsalix.art.view.SubscribeDesignerButton;

/**
 * Receives the messaging token after a tap on a designer's subscribe button and registers the
 * subscription with the server (device id, token, designer key); the answer is ignored. Without a
 * token nothing is sent, the local subscribed set having been updated already.
 */
public final class SubscribeTokenCallback implements OnCompleteListener<String> {
    public final SubscribeDesignerButton button;
    public final String designerId;

    public SubscribeTokenCallback(SubscribeDesignerButton button, String designerId) {
        this.button = button;
        this.designerId = designerId;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed task or a null token ends here without a retry or a message.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        String token = task.getResult();
        String userId = DeviceUtils.getDuid(this.button.getContext());
        AppLog.debug("SubscribeDesignerButton", "requestSubscribe " + userId + " " + this.designerId);
        SubscribeApi subscribeApi;
        // The api is read while holding the RequestManager lock.
        synchronized (RequestManager.INSTANCE) {
            subscribeApi = (SubscribeApi) RequestManager.subscribeApi.getValue();
        }
        // The answer goes to IgnoreResponseCallback, so a server failure never reaches the button.
        subscribeApi.subscribe(userId, token, this.designerId).enqueue(new IgnoreResponseCallback());
    }
}
