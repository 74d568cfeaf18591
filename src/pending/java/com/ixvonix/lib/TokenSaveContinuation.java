/*
 * Continuation that takes a token string and saves it in the instance ID store's shared
 * preferences. The value is encoded with the current time and app version, under a key built from
 * subtype, sender ID and scope. It then returns a task that is already completed with a
 * TokenResult for the token.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenSaveContinuation implements SuccessContinuation {
    public final FirebaseInstanceId instanceId;
    public final String senderId;
    public final String scope;

    /**
     * The fourth argument is accepted but not stored.
     */
    public TokenSaveContinuation(FirebaseInstanceId firebaseInstanceId, String senderId, String scope, String ignored) {
        this.instanceId = firebaseInstanceId;
        this.senderId = senderId;
        this.scope = scope;
    }

    @Override
    public final Task then(Object obj) {
        FirebaseInstanceId firebaseInstanceId = this.instanceId;
        String sender = this.senderId;
        String tokenScope = this.scope;
        String token = (String) obj;
        com.google.firebase.iid.a store = FirebaseInstanceId.j;
        FirebaseAppInfo app = firebaseInstanceId.b;
        app.checkState();
        // The default app uses an empty subtype; any other app uses its getKeySubtype value.
        String subtype = "[DEFAULT]".equals(app.name) ? "" : firebaseInstanceId.b.getKeySubtype();
        FirebaseInstanceInfo instanceInfo = firebaseInstanceId.c;
        String appVersion;
        // The app version is read under the info object's lock, and is computed and cached first
        // if it is still null.
        synchronized (instanceInfo) {
            if (instanceInfo.appVersionCode == null) {
                instanceInfo.cacheAppVersion();
            }
            appVersion = instanceInfo.appVersionCode;
        }
        // Writes are serialized on the store, and commit writes synchronously, so the save
        // finishes before the task is returned.
        synchronized (store) {
            String encoded = com.google.firebase.iid.a.a_2.a(System.currentTimeMillis(), token, appVersion);
            if (encoded != null) {
                SharedPreferences.Editor editor = store.a.edit();
                editor.putString(com.google.firebase.iid.a.b(subtype, sender, tokenScope), encoded);
                editor.commit();
            }
        }
        // The result task is already complete, whether or not the encoded value was null and
        // nothing was saved.
        return Tasks.forResult(new TokenResult(token));
    }
}
