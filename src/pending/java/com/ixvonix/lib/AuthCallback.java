/*
 * Callback that receives a zzafm response and a FirebaseUser together.
 */
package com.ixvonix.lib;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.firebase.auth.FirebaseUser;

public interface AuthCallback {
	void onAuthResult(zzafm response, FirebaseUser firebaseUser);
}
