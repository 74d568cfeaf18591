// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser (Firebase is not
// served here). Sign-in always fails, so no instance is ever made; G1() is the shortened name
// callers use for the user's FirebaseApp.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.firebase.FirebaseApp;

public abstract class FirebaseUser {
    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract FirebaseApp G1();
}
