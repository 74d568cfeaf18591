/*
 * Starts a saved-games sync through a silent login check. For each start intent that carries an
 * "extra_type" string, the type is logged, and a SavedGamesSyncer and a SilentLoginListener built
 * from that type and the syncer are passed to LoginHelper.checkSilentLogIn. Intents without that
 * extra get only the superclass default. Because onBind returns null, the service can only be
 * started, never bound.
 */
package com.norsalix.art.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.SavedGamesSyncer;
import com.ixvonix.lib.SilentLoginListener;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SavedGamesService extends Service {
    private static final String TAG = "SavedGamesService";
    
    @Override
    public final void onCreate() {
        super.onCreate();
        AppLog.log(TAG, "onCreate");
    }
    
    @Override
    public final int onStartCommand(@Nullable final Intent intent, final int flags, final int startId) {
        // A null intent, which the system can pass when it restarts a sticky service, skips the
        // work just like an intent without "extra_type".
        if (intent != null) {
            final String stringExtra = intent.getStringExtra("extra_type");
            if (stringExtra != null) {
                AppLog.log(TAG, "onHandleIntent type = " + stringExtra);
                // The syncer and listener get the application context rather than the service, so
                // neither keeps a reference to this service.
                final Context applicationContext = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                final SavedGamesSyncer client = new SavedGamesSyncer(applicationContext);
                final Context applicationContext2 = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                final LoginHelper loginHelper = LoginHelper.INSTANCE;
                final SilentLoginListener task = new SilentLoginListener(applicationContext2, stringExtra, client);
                loginHelper.getClass();
                LoginHelper.checkSilentLogIn(applicationContext2, task);
                // Both branches return the superclass start mode, so the result of the login check
                // never changes it.
                return super.onStartCommand(intent, flags, startId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    @Nullable
    public final IBinder onBind(@Nullable final Intent intent) {
        return null;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLog.log(TAG, "onDestroy");
    }
}
