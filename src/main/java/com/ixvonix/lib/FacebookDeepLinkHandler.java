/*
 * Handles an incoming Facebook deep-link Uri. It sets up attribution for the "fb" channel, records
 * the user source with the link's "key" query value, and then routes that key. If an Event has the
 * same key, that key becomes EventListFragment.savedTarget; otherwise a non-null key is saved in
 * preferences under "fb_list_key". Two Firebase Analytics events are logged last, and the function
 * returns Unit.
 */
package com.ixvonix.lib;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.model.Event;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacebookDeepLinkHandler extends Lambda implements Function1 {

    public final PaintingApplication application;

    public FacebookDeepLinkHandler(PaintingApplication application)  {
        super(1);
        this.application = application;
    }


    @Override
    public Object invoke(Object p1) {
        Uri targetUri = (Uri) p1;
        Intrinsics.checkNotNullParameter(targetUri, "targetUri");
        AdjustTracker.initialize(application, "fb");
        String listKey = targetUri.getQueryParameter("key");
        AdjustTracker.recordUserSource(application, "facebook", "fb", listKey);
        // Linear search for the first event whose key equals listKey. Intrinsics.areEqual treats
        // two nulls as equal, so a missing query parameter can still match an event whose key is
        // null.
        Iterator<Event> iterator = Event.Companion.getAll().iterator();
        Event event = null;
        while (iterator.hasNext()) {
            Event candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.getKey(), listKey)) {
                event = candidate;
                break;
            }
        }

        if (event != null) {
            String key = event.getKey();
            String tag = EventListFragment.TAG;
            EventListFragment.savedTarget = key;
        } else if (listKey != null) {
            // Reached only when no event matched; when the key is also absent, nothing is stored.
            PreferenceUtils.putString(application, "fb_list_key", listKey);
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
        Bundle bundle = BundleFactory.bundleOf("c", "fb");
        analytics.a(bundle, "CHANNEL");
        FirebaseAnalytics.getInstance(application).a(new Bundle(), "CHANNEL_fb");
        return Unit.INSTANCE;
    }
}
