/*
 * Packs many unrelated deferred actions into one Runnable type. The constructor stores a target
 * object and a kind number; run switches on the kind, casts the target to the type that kind
 * expects and performs that action. Most kinds hand the target to a static method, while a few
 * carry their logic inline. A target whose type does not match its kind fails with
 * ClassCastException when run, and any kind outside 0 to 28 takes the default branch.
 */
package com.ixvonix.lib;

import android.webkit.WebView;

import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.room.AutoCloser;
import androidx.room.InvalidationTracker;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorStatement;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.work.CoroutineWorker;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.C1;
import com.inmobi.media.N6;
import com.inmobi.media.P;
import com.inmobi.media.R7;
import com.inmobi.media.S1;
import com.inmobi.media.X0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable3 implements Runnable {

    /**
     * Selects the branch in run; it must agree with the runtime type of target.
     */
    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
            {
                // Under the lock on reporter.c, clears e, then invokes b and calls a only when d
                // is zero and f is false, so the check and both calls happen as one step against
                // other code locking c.
                FullyDrawnReporter reporter = (FullyDrawnReporter) this.target;
                Intrinsics.checkNotNullParameter(reporter, "this$0");
                synchronized(reporter.c) {
                    reporter.e = false;
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke();
                        reporter.a();
                    }

                    Unit unit = Unit.INSTANCE;
                }

                return;
            }
            case 1:
                // From here on most kinds pass the cast target as sole argument to a static
                // method; kinds 21, 23 and 24 pass a Function0, a WebView or a String instead.
                RippleHostView.a((RippleHostView) target);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((AutoCloser) this.target, "this$0");
                throw null;
            case 3:
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.target;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                break;
            case 4:
                QueryInterceptorStatement queryInterceptorStatement = (QueryInterceptorStatement) this.target;
                Intrinsics.checkNotNullParameter(queryInterceptorStatement, "this$0");
                queryInterceptorStatement.d.a();
                break;
            case 5:
                RoomTrackingLiveData roomTrackingLiveData = (RoomTrackingLiveData) this.target;
                int liveDataStaticValue = RoomTrackingLiveData.v;
                Intrinsics.checkNotNullParameter(roomTrackingLiveData, "this$0");
                // The compareAndSet from false to true lets only the first run register the weak
                // observer; later runs skip it.
                if (roomTrackingLiveData.s.compareAndSet(false, true)) {
                    InvalidationTracker invalidationtracker = roomTrackingLiveData.l.e;
                    RoomTrackingLiveData$observer$1 observer = roomTrackingLiveData.p;
                    Intrinsics.checkNotNullParameter(observer, "observer");
                    invalidationtracker.addObserver(new InvalidationTracker.WeakObserver(invalidationtracker, observer));
                }

                // The outer loop retries when q was set again after the guard was released, so a
                // change that arrives during publication is not lost; a pass that computed nothing
                // stops it.
                boolean computed;
                do {
                    computed = false;
                    // r is a guard so only one thread computes at a time; the inner loop repeats
                    // the call while q keeps being reset to true, and only the last value is
                    // published through j.
                    if (roomTrackingLiveData.r.compareAndSet(false, true)) {
                        try {
                            Object obj = null;
                            while (roomTrackingLiveData.q.compareAndSet(true, false)) {
                                try {
                                    obj = roomTrackingLiveData.o.call();
                                    computed = true;
                                } catch (Exception exception) {
                                    throw new RuntimeException("Exception while computing database live data.", (Throwable) exception);
                                }
                            }

                            if (computed) {
                                roomTrackingLiveData.j(obj);
                            }
                        } finally {
                            // Clearing r in finally releases the guard even when the call throws,
                            // so later runs are not locked out.
                            roomTrackingLiveData.r.set(false);
                        }
                    }
                } while (computed && roomTrackingLiveData.q.get());

                break;
            case 6:
                CoroutineWorker.a((CoroutineWorker) target);
                break;
            case 7:
                DelayMetCommandHandler.b((DelayMetCommandHandler) target);
                break;
            case 8:
                com.applovin.exoplayer2.ui.b.b((com.applovin.exoplayer2.ui.b) this.target);
                break;
            case 9:
                com.applovin.impl.sdk.f.a((com.applovin.impl.sdk.f) target);
                break;
            case 10:
                com.applovin.impl.sdk.j.g((com.applovin.impl.sdk.j) this.target);
                break;
            case 11:
                com.applovin.impl.sdk.network.b.f((com.applovin.impl.sdk.network.b) this.target);
                break;
            case 12:
                com.chartboost.sdk.impl.c.a((com.chartboost.sdk.impl.c) target);
                break;
            case 13:
                com.chartboost.sdk.impl.gd.a((com.chartboost.sdk.impl.gd) this.target);
                break;
            case 14:
                ((com.google.android.exoplayer2.drm.a) this.target).a(null);
                break;
            case 15:
                // Flushes only while the outer host still has a pending value, so a run after the
                // flush already happened does nothing.
                if (((PendingTaskHost.FlushTask) this.target).outer.pending != null) {
                    ((PendingTaskHost.FlushTask) this.target).outer.flush();
                }
                break;
            case 16:
                int i = com.google.android.exoplayer2.ui.b.R;
                ((com.google.android.exoplayer2.ui.b) this.target).e(false);
                break;
            case 17:
                SessionMetadata.KeyValueMap keysMap = (SessionMetadata.KeyValueMap) target;
                keysMap.pendingWrite.set(null);
                Map map = null;
                synchronized (keysMap) {
                    KeyValueStore snapshot = keysMap.keys.getReference();
                    // Only a marked reference is copied, and the mark is then cleared, so a second
                    // run with no new change writes nothing; the copy is taken under both locks,
                    // while the store write happens after they are released.
                    if (keysMap.keys.isMarked()) {
                        synchronized (snapshot) {
                            map = Collections.unmodifiableMap(new HashMap<>(snapshot.entries));
                        }
                        keysMap.keys.set(keysMap.keys.getReference(), false);
                    }
                }
                if (map != null) {
                    SessionMetadata metadata = keysMap.outer;
                    metadata.store.writeKeyData(metadata.sessionId, map, keysMap.internal);
                }
                break;
            case 18:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                boolean autoInitEnabled;
                com.google.firebase.messaging.a sharedStore = FirebaseMessaging.l;
                FirebaseMessaging.a autoInit = firebaseMessaging.f;
                // Auto-init is decided under the autoInit lock: c wins when it is set, otherwise
                // a_4.j() supplies the value, and g runs only when the result is true.
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean enabled = autoInit.c;
                    autoInitEnabled = enabled != null ? enabled.booleanValue() : firebaseMessaging.a_4.j();
                }
                if (autoInitEnabled) {
                    firebaseMessaging.g();
                    break;
                }
                break;
            case 19:
                C1.a((C1) this.target);
                break;
            case 20:
                N6.e((N6) this.target);
                break;
            case 21:
                P.b((Function0) this.target);
                break;
            case 22:
                R7.B((R7) this.target);
                break;
            case 23:
                S1.a((WebView) this.target);
                break;
            case 24:
                X0.b((String) this.target);
                break;
            case 25:
                com.inmobi.media.g8.a((com.inmobi.media.g8) this.target);
                break;
            case 26:
                com.inmobi.media.l5.z((com.inmobi.media.l5) this.target);
                break;
            case 27:
                com.inmobi.media.q1.d((com.inmobi.media.q1) this.target);
                break;
            case 28:
                com.inmobi.media.rc.a((com.inmobi.media.rc) this.target);
                break;
            // Every kind above 28, and any negative kind, ends here and is cast to z5.
            default:
                com.inmobi.media.z5.c((com.inmobi.media.z5) this.target);
        }
    }

    /**
     * The target comes first and the kind second in the argument order.
     */
    public DispatchRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
