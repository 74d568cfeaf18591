/*
 * Processes a deep link by reading its "key" query parameter and exposing it through the shared
 * parser state. If the key names a known event, that event is marked as the event list's target.
 * An unmatched non-null key is saved as the default task list key in three preferences. The latch
 * is released at the end, so a waiting thread can proceed once this work is done.
 */
package com.ixvonix.lib;

import android.net.Uri;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.model.Event;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeeplinkKeyHandler extends Lambda implements Function1 {
    public final ParserState<String> keyHolder;
    public final PaintingApplication application;
    public final CountDownLatch latch;

    public DeeplinkKeyHandler(ParserState<String> parserState, PaintingApplication paintingApplication, CountDownLatch countDownLatch) {
        super(1);
        this.keyHolder = parserState;
        this.application = paintingApplication;
        this.latch = countDownLatch;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((Uri) obj);
        return Unit.INSTANCE;
    }

    /**
     * The key is stored before matching, so the holder keeps the raw value, including null, even
     * when no event matches.
     */
    public final void invoke(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "deeplink");
        String queryParameter = uri.getQueryParameter("key");
        this.keyHolder.value = queryParameter;
        Iterator<Event> it = Event.Companion.getAll().iterator();
        Event match;
        // The loop returns the first event whose key equals the query value. For example, with
        // event keys "a" and "b", the key "b" matches the second event. A null query value matches
        // an event whose key is null, and an empty event list gives no match.
        do {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
        } while (!Intrinsics.areEqual(match.getKey(), queryParameter));
        Event event = match;
        if (event != null) {
            String tag = EventListFragment.TAG;
            EventListFragment.savedTarget = event.getKey();
        } else if (queryParameter != null) {
            PrefUtils.putString(this.application, "prefDefaultTaskListKey", queryParameter);
            PrefUtils.putString(this.application, "fb_list_key", queryParameter);
            PrefUtils.putString(this.application, "prefDisposableDefaultTaskListKey", queryParameter);
        }
        // The count-down comes after every write, so a thread waiting on the latch sees the stored
        // key, target and preferences.
        this.latch.countDown();
    }
}
