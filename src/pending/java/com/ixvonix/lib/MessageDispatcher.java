/*
 * Handles Handler messages for one of three targets chosen at construction by type. Type 0 applies
 * download messages to a DownloadManager: what 0 delivers the initial list, what 1 delivers a
 * count and a stop reason, and what 2 delivers one update. Each of these updates the manager's
 * fields before notifying its listeners. Type 1 flushes pending per-entry events to a notifier,
 * and any other type delegates to PlayerNotificationManager.a.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Message;

import io.bidmachine.media3.ui.PlayerNotificationManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MessageDispatcher implements Handler.Callback {
    public final int type;
    public final Object target;

    public MessageDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                DownloadManager downloadManager = (DownloadManager) obj;
                // Throws NullPointerException here if the target is null.
                downloadManager.getClass();
                int what = msg.what;
                if (what != 0) {
                    if (what == 1) {
                        int processedCount = msg.arg1;
                        int stopReason = msg.arg2;
                        // Example: activeCount 5 with arg1 5 and arg2 0 gives 0 and 0, so every
                        // listener gets onIdle. With arg2 3, no listener gets onIdle, even at a
                        // count of 0.
                        int activeCount = downloadManager.activeCount - processedCount;
                        downloadManager.activeCount = activeCount;
                        downloadManager.stopReason = stopReason;
                        boolean idle = false;
                        if (stopReason == 0 && activeCount == 0) {
                            idle = true;
                        }
                        if (idle) {
                            Iterator it = downloadManager.listeners.iterator();
                            while (it.hasNext()) {
                                ((DownloadManager.Listener) it.next()).onIdle(downloadManager);
                            }
                        }
                    } else if (what == 2) {
                        DownloadManager.Update update = (DownloadManager.Update) msg.obj;
                        // unmodifiableList returns a read-only view, so later changes to
                        // update.downloads still show through it.
                        downloadManager.downloads = Collections.unmodifiableList(update.downloads);
                        Download download = update.download;
                        // Evaluated after the new list is in place but before any listener runs.
                        // refreshState() is called only after all listeners have been notified.
                        boolean needsNotify = downloadManager.needsNotify();
                        if (update.removed) {
                            Iterator it = downloadManager.listeners.iterator();
                            while (it.hasNext()) {
                                ((DownloadManager.Listener) it.next()).onDownloadRemoved(downloadManager, download);
                            }
                        } else {
                            Iterator it = downloadManager.listeners.iterator();
                            while (it.hasNext()) {
                                ((DownloadManager.Listener) it.next()).onDownloadChanged(downloadManager, download, update.changeReason);
                            }
                        }
                        if (needsNotify) {
                            downloadManager.refreshState();
                        }
                    } else {
                        // Any what other than 0, 1 or 2 throws IllegalStateException.
                        throw new IllegalStateException();
                    }
                } else {
                    List list = (List) msg.obj;
                    // Set before the listeners run, so onInitialized callbacks already see the
                    // manager as initialized.
                    downloadManager.initialized = true;
                    downloadManager.downloads = Collections.unmodifiableList(list);
                    boolean needsNotify = downloadManager.needsNotify();
                    Iterator it = downloadManager.listeners.iterator();
                    while (it.hasNext()) {
                        ((DownloadManager.Listener) it.next()).onInitialized(downloadManager);
                    }
                    if (needsNotify) {
                        downloadManager.refreshState();
                    }
                }
                // Returning true tells the Handler that the message is fully handled.
                return true;
            case 1:
                MediaEventListeners mediaEventListeners = (MediaEventListeners) obj;
                // Goes through entries in order. Each pending, unreleased entry gets its collected
                // set, and the limit check after each entry can stop the loop early. Entries that
                // are not reached stay pending for a later message.
                for (Iterator iterator = mediaEventListeners.entries.iterator(); iterator.hasNext();) {
                    MediaEventListeners.Entry entry = (MediaEventListeners.Entry) iterator.next();
                    MediaEventListeners.ListenerNotifier listenerNotifier = mediaEventListeners.notifier;
                    if (!entry.released && entry.pending) {
                        BooleanSet build = entry.builder.build();
                        // The builder and flag are reset before notifying, so events added during
                        // the callback go into the fresh builder.
                        entry.builder = new BooleanSet.Builder();
                        entry.pending = false;
                        listenerNotifier.notifyListener(entry.key, build);
                    }
                    if (mediaEventListeners.limit.isLimitReached()) {
                        break;
                    }
                }
                return true;
            default:
                // Returns whatever the helper returns as this callback's handled flag.
                return PlayerNotificationManager.a((PlayerNotificationManager) obj, msg);
        }
    }
}
