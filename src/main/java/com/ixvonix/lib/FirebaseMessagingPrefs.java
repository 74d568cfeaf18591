/*
 * Opens the private (mode 0) SharedPreferences file "com.google.firebase.messaging", using the
 * application context and falling back to the given context when that is null.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirebaseMessagingPrefs {
	public static SharedPreferences getPrefs(Context context) {
		Context applicationContext = context.getApplicationContext();
		if (applicationContext == null) {
			applicationContext = context;
		}
		return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
	}
}
