// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (Firebase is
// not served here): there is no messaging token; c() (the shortened name callers use for getToken)
// returns a task that fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public Task<String> c() {
        return Tasks.forException(new Exception("Firebase messaging is not available: no token"));
    }
}
