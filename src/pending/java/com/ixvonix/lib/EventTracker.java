/*
 * Keeps a process-wide EventTracker built by init from two event queues. init installs a callback
 * on the secondary queue and builds a Session from the DefaultInitParams context, storage and
 * start/stop listeners. It reloads every persisted event into the session's cache and wraps the
 * session in a CacheCleanupCallback stored under a fresh key. Last, it publishes the session as
 * Session.instance and marks it foreground.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

public final class EventTracker {

    public static EventTracker instance;
    /**
     * Maps each generated session key to its CacheCleanupCallback.
     */
    public HashMap sessions;
    public EventQueue primary;
    public EventQueue secondary;
    public boolean pendingResume;
    public boolean pendingPause;
    public com.singular.sdk.internal.a singularSdk;
    public boolean enabled;

    public interface Listener {
        void onStart();
        void onStop();
    }

    public EventTracker(EventQueue primary, EventQueue secondary) {
        super();
        this.sessions = new HashMap();
        this.pendingResume = false;
        this.pendingPause = false;
        this.enabled = false;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static void init(EventQueue primary, EventQueue secondary, com.singular.sdk.internal.a singularSdk, InitParams params) {
        // Each call replaces any previous instance; the new one starts with both pending flags and
        // enabled set to false.
        instance = new EventTracker(primary, secondary);
        if (singularSdk == null) {
            instance.singularSdk = com.singular.sdk.internal.a.a();
        } else {
            instance.singularSdk = singularSdk;
        }

        instance.secondary.setCallback(new TrackerCallback(instance));
        // params must be a DefaultInitParams; any other implementation fails this cast with
        // ClassCastException.
        DefaultInitParams iparams = (DefaultInitParams) params;
        final Context appContext = iparams.contextHolder.context;
        final EventPersistence persistence = new EventPersistence(iparams.storageHolder.storage);
        final SessionStartListener onStartListener = new SessionStartListener(iparams);
        final SessionStopListener onStopListener = new SessionStopListener(iparams);

        SdkLogger logger = Session.logger;
        logger.debug("init with persistence: " + EventPersistence.class.getName());
        final Session session = new Session(appContext, persistence, onStartListener, onStopListener);

        // restore the events stored by the persistence into the session
        logger.debug("loadFromPersistence");
        EventPersistence sessionPersistence = (EventPersistence) session.persistence;
        HashSet entries;
        // The read holds the persistence object's lock, so it cannot interleave with other code
        // synchronized on it.
        synchronized (sessionPersistence) {
            SdkLogger persistenceLogger = EventPersistence.logger;
            persistenceLogger.debug("getAllEvents");
            entries = sessionPersistence.store.getAll();
            persistenceLogger.debug("getAllEvents: returning " + entries.size() + " events");
        }
        for (Map.Entry entry : (HashSet<Map.Entry>) entries) {
            try {
                session.cachedEvents.put(entry.getKey(), EventCodec.decode((String) entry.getValue()));
            } catch (Throwable e) {
                Session.logger.error(ErrorFormatter.format(e));
            }
        }
        Session.logger.debug("loadFromPersistence: loaded " + session.cachedEvents.size() + " entries");

        CacheCleanupCallback fsl = new CacheCleanupCallback(session);
        // replay lifecycle events that arrived before the session existed
        if (instance.pendingPause) {
            fsl.pause();
        }
        if (instance.pendingResume) {
            fsl.resume();
        }

        // A random UUID joined with the current millisecond time by an underscore forms the
        // session key.
        String key = UUID.randomUUID().toString() + '_' + System.currentTimeMillis();
        instance.sessions.put(key, fsl);
        session.key = key;
        Session.instance = session;
        // Publishing and foregrounding come last, after cached events and the key are in place.
        session.setForegroundSession();
    }

    /**
     * Marker type for init's params; init itself requires the DefaultInitParams implementation.
     */
    public interface InitParams {}
}
