// Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase is not served here): only the
// type that FirebaseUser.G1() hands to FirebaseAuth.getInstance(app).
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * This never throws, unlike Firebase when no default app has been initialised.
     */
    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
