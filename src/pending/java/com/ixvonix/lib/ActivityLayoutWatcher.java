/*
 * Adds a global-layout listener to an activity's root view, keyed by the activity's hashCode in a
 * static map. On attach, and on every layout pass, it walks the view tree and hands each
 * non-ignored view whose text is 1 to 300 characters to ViewEventLogger.logEvent. attach creates
 * and registers a watcher only when the map has no entry for that hash, and detach removes the
 * entry and unregisters the listener. Each entry point first checks CrashShieldHelper and sends
 * any Throwable to reportCrash instead of letting it escape. The scan runs on the main thread,
 * either directly or posted through a main-looper Handler.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Maps an activity's hashCode to its watcher; an entry exists from attach until detach is
     * called with the same hash.
     */
    public static final HashMap watchers = new HashMap();
    /**
     * Switched with getAndSet, so the listener is added only on the false-to-true change and
     * removed only if it was set.
     */
    public AtomicBoolean attached;
    /**
     * Held weakly so the watcher does not keep the activity alive; get() can return null after
     * collection, which the scan checks.
     */
    public WeakReference<Activity> activityRef;
    public final Handler handler;

    public ActivityLayoutWatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    public static void attach(Activity activity) {
        if (CrashShieldHelper.isMarkedCrashed(ActivityLayoutWatcher.class)) {
            return;
        }
        try {
            int hashCode = activity.hashCode();
            HashMap map = watchers;
            // A second attach for the same hash does nothing.
            if (!map.containsKey(Integer.valueOf(hashCode))) {
                ActivityLayoutWatcher activityLayoutWatcher = new ActivityLayoutWatcher(activity);
                map.put(Integer.valueOf(hashCode), activityLayoutWatcher);
                if (CrashShieldHelper.isMarkedCrashed(activityLayoutWatcher)) {
                    return;
                }
                try {
                    if (!activityLayoutWatcher.attached.getAndSet(true)) {
                        View rootView = ViewUtils.getRootView(activityLayoutWatcher.activityRef.get());
                        // Without a root view, attached stays true and the map entry stays, but no
                        // listener is added.
                        if (rootView == null) {
                            return;
                        }
                        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                        // A dead observer cannot take listeners, so then neither registration nor
                        // the first scan happens.
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.addOnGlobalLayoutListener(activityLayoutWatcher);
                            // Scans once right away, so views that are already laid out are logged
                            // without waiting for the next layout pass.
                            activityLayoutWatcher.scanActivityViews();
                        }
                    }
                } catch (Throwable th) {
                    CrashShieldHelper.reportCrash(activityLayoutWatcher, th);
                }
            }
        } catch (Throwable th2) {
            CrashShieldHelper.reportCrash(ActivityLayoutWatcher.class, th2);
        }
    }

    public static void detach(Activity activity) {
        if (CrashShieldHelper.isMarkedCrashed(ActivityLayoutWatcher.class)) {
            return;
        }
        try {
            int hashCode = activity.hashCode();
            HashMap map = watchers;
            if (map.containsKey(Integer.valueOf(hashCode))) {
                ActivityLayoutWatcher activityLayoutWatcher = (ActivityLayoutWatcher) map.get(Integer.valueOf(hashCode));
                // The entry is removed before unregistering, so even if the steps below fail, a
                // later attach can create a new watcher.
                map.remove(Integer.valueOf(hashCode));
                if (CrashShieldHelper.isMarkedCrashed(activityLayoutWatcher)) {
                    return;
                }
                try {
                    // getAndSet(false) returns true only if attach marked this watcher, so there
                    // is something to remove.
                    if (activityLayoutWatcher.attached.getAndSet(false)) {
                        View rootView = ViewUtils.getRootView(activityLayoutWatcher.activityRef.get());
                        if (rootView == null) {
                            return;
                        }
                        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnGlobalLayoutListener(activityLayoutWatcher);
                        }
                    }
                } catch (Throwable th) {
                    CrashShieldHelper.reportCrash(activityLayoutWatcher, th);
                }
            }
        } catch (Throwable th2) {
            CrashShieldHelper.reportCrash(ActivityLayoutWatcher.class, th2);
        }
    }

    public final void scanActivityViews() {
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return;
        }
        try {
            final Runnable runnable = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (CrashShieldHelper.isMarkedCrashed(this)) {
                        return;
                    }
                    try {
                        View rootView = ViewUtils.getRootView((CrashShieldHelper.isMarkedCrashed(ActivityLayoutWatcher.class) ? null : ActivityLayoutWatcher.this.activityRef).get());
                        Activity activity = (CrashShieldHelper.isMarkedCrashed(ActivityLayoutWatcher.class) ? null : ActivityLayoutWatcher.this.activityRef).get();
                        // Both the root view and the activity are read from the weak reference
                        // when the scan runs; if either is gone, the scan stops.
                        if (rootView == null || activity == null) {
                            return;
                        }
                        Iterator it = ViewHierarchy.getAllChildren(rootView).iterator();
                        while (it.hasNext()) {
                            View view = (View) it.next();
                            if (!ViewIgnoreChecker.isIgnored(view)) {
                                String textOfView = ViewHierarchy.getTextOfView(view);
                                // Views with empty text, or with more than 300 characters, are
                                // skipped; for example, a 12-character label is logged and a
                                // 301-character one is not.
                                if (!textOfView.isEmpty() && textOfView.length() <= 300) {
                                    ViewEventLogger.logEvent(view, rootView, activity.getLocalClassName());
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        CrashShieldHelper.reportCrash(this, th);
                    }
                }
            };
            // On the main thread the scan runs now; from any other thread it is queued on the main
            // looper.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        } catch (Throwable th) {
            CrashShieldHelper.reportCrash(this, th);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Called on every layout pass of the root view's tree, so the whole tree is scanned again
        // each time.
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return;
        }
        try {
            scanActivityViews();
        } catch (Throwable th) {
            CrashShieldHelper.reportCrash(this, th);
        }
    }
}
