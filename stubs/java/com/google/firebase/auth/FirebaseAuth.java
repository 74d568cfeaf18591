// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (Firebase is not
// served here). Nobody is ever signed in: the current user (field f, the name callers read) stays
// null and every sign-in or reload task fails. Shortened names as callers use them:
// a(credential) = signInWithCredential, b() = signOut, c(user) = reload.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user; always null here. */
    public FirebaseUser f;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The app is ignored, whereas Firebase keeps one instance per app.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<Object> a(AuthCredential credential) {
        return Tasks.forException(new Exception("Firebase sign-in is not available"));
    }

    public void b() {
        f = null;
    }

    public Task<Void> c(FirebaseUser user) {
        return Tasks.forException(new Exception("Firebase sign-in is not available"));
    }
}
