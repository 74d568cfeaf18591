/*
 * Handles a deep-link result on the splash screen by reading the channel and key query parameters
 * from the deep-link URL, resolving a channel name and recording the source. A non-empty channel
 * starts SingularInitCoroutine on the main dispatcher and makes two further Firebase Analytics
 * calls. The analytics steps sit in a try block, so a failure is reported without stopping the
 * later steps. A non-null list key is then saved under three preference keys, the user source is
 * recorded, and the seconds since app start are logged as an event.
 */
package com.ixvonix.lib;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SplashDeepLinkTask implements Runnable {
    public final Listener3 listener;
    public final DeepLinkResult deepLink;

    public SplashDeepLinkTask(Listener3 listener, DeepLinkResult deepLink) {
        this.listener = listener;
        this.deepLink = deepLink;
    }

    @Override
    public final void run() {
        // listener.activity must be a SplashActivity, or this cast throws.
        SplashActivity splashActivity = (SplashActivity) this.listener.activity;
        int defaultValue = SplashActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        DeepLinkResult deepLink = this.deepLink;
        String deeplinkUrl = deepLink.deeplink;
        String passthrough = deepLink.passthrough;
        boolean isDeferred = deepLink.isDeferred;
        Log.i("Singular", "initSingular deeplink=" + deeplinkUrl + " passthrough=" + passthrough + " isDeferred=" + isDeferred);
        Uri parse = Uri.parse(deeplinkUrl);
        String queryParameter = parse.getQueryParameter("channel");
        // A missing channel parameter is replaced so that later calls get a non-null value.
        // listKey has no such default and may stay null.
        if (queryParameter == null) {
            queryParameter = "";
        }
        String listKey = parse.getQueryParameter("key");
        String channel = AdjustTracker.resolveChannel(queryParameter);
        Log.i("Singular", "initSingular channel=" + channel + " listKey=" + listKey);
        try {
            if (channel.length() > 0) {
                CoroutineScopeHandle scope = ScopeFactory.create(BuildersUtils.newJob());
                DispatcherHandle dispatcher = DispatcherRegistry.defaultDispatcher;
                BuildersUtils.launch(scope, MainDispatcherHolder.dispatcher, 0, new SingularInitCoroutine(splashActivity, channel, null), 2);
                FirebaseAnalytics.getInstance(splashActivity).b("channel", channel);
                FirebaseAnalytics.getInstance(splashActivity).b("singular_network", queryParameter);
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(splashActivity);
            Bundle bundle = new Bundle();
            Unit unit = Unit.INSTANCE;
            bundle.putString("c", channel);
            bundle.putString("n", queryParameter);
            firebaseAnalytics.a(bundle, "CHANNEL_singular");
            // The raw channel parameter, with the pattern's matches replaced by an underscore, is
            // placed in the event name between CHANNEL_ and _singular.
            TextPattern pattern = new TextPattern("[ .:;/]");
            FirebaseAnalytics.getInstance(splashActivity).a(new Bundle(), "CHANNEL_" + pattern.replace(queryParameter, "_") + "_singular");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
        }
        // The three preferences are written only when the URL carried a key parameter; otherwise
        // nothing is written.
        if (listKey != null) {
            PreferenceUtils.putString(splashActivity, "prefDefaultTaskListKey", listKey);
            PreferenceUtils.putString(splashActivity, "fb_list_key", listKey);
            PreferenceUtils.putString(splashActivity, "prefDisposableDefaultTaskListKey", listKey);
        }
        AdjustTracker.recordUserSource(splashActivity, "singular", channel, listKey);
        PaintingApplication.Companion companion = PaintingApplication.Companion;
        // The elapsed time since PaintingApplication.appStartTime is rounded up to whole seconds,
        // so 2300 ms becomes 2.3 and then 3.
        String elapsedSeconds = String.valueOf((int) (float) Math.ceil((System.currentTimeMillis() - PaintingApplication.appStartTime) / 1000.0f));
        Bundle timeBundle = BundleFactory.bundleOf("time", elapsedSeconds);
        Unit unitValue = Unit.INSTANCE;
        EventLogger.logEvent(timeBundle, "UserSource_Identification_Time");
    }
}
