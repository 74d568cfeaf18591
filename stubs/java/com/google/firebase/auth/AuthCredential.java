// Stand-in for Firebase Authentication's com.google.firebase.auth.AuthCredential (Firebase is not
// served here): the credential type handed to FirebaseAuth.a(...).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
