/*
 * Routes Firebase auth results to the held FirebaseAuth instance. A successful result passes the
 * user and token to its e method with two true flags. A failure calls its b method only for three
 * specific status codes and ignores all others.
 */
package com.ixvonix.lib;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class FirebaseAuthCallbacks implements StatusCallback, UserUpdateCallback {
    public final FirebaseAuth auth;

    public FirebaseAuthCallbacks(FirebaseAuth firebaseAuth) {
        this.auth = firebaseAuth;
    }

    @Override
    public final void onAuthResult(zzafm token, FirebaseUser firebaseUser) {
        FirebaseAuth.e(this.auth, firebaseUser, token, true, true);
    }

    @Override
    public final void onFailure(Status status) {
        int statusCode = status.getStatusCode();
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.b();
        }
    }
}
