// Stand-in for Firebase Authentication's com.google.firebase.auth.GoogleAuthCredential (Firebase is
// not served here): holds the Google tokens; signing in with it always fails.
package com.google.firebase.auth;

public final class GoogleAuthCredential extends AuthCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
