/*
 * Looks up the platform power service through the application context of the given context when
 * constructed.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.PowerManager;

public final class PowerService {

    public PowerService(Context context) {
		Context applicationContext = context.getApplicationContext();
		PowerManager powerManager = (PowerManager) applicationContext.getSystemService("power");
	}

}
