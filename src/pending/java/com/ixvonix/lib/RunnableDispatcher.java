/*
 * A single Runnable type that carries an integer opcode and two untyped arguments and, when run,
 * casts the arguments to the types that opcode expects and passes them to one fixed call. Opcodes
 * 1 to 28 each select a case, and any other value falls through to the default InMobi call. Cases
 * cover draining a Room TransactionExecutor, forwarding to ad SDK methods, dispatching a node,
 * completing a listenable task, and crash-reporter work for non-fatal exceptions and user ids. The
 * casts are unchecked, so an argument of the wrong type for its opcode fails with
 * ClassCastException only when run() executes.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.room.TransactionExecutor;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.g;
import com.applovin.impl.m5;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.z6;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Cb;
import com.inmobi.media.E5;
import com.inmobi.media.Gb;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableDispatcher implements Runnable {
    /**
     * Chooses the case in run(); any value not listed there, such as 0 or a negative number,
     * reaches the default branch.
     */
    public final int opcode;
    /**
     * Type and meaning depend on the opcode; run() casts without checking, so a mismatch throws
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    public RunnableDispatcher(int opcode, Object firstArg, Object secondArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 1: {
                Runnable command = (Runnable)this.firstArg;
                TransactionExecutor executor = (TransactionExecutor)this.secondArg;
                // Both arguments must be non-null; otherwise these checks throw before the command
                // runs.
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // The finally makes the executor's scheduleNext() run even if the command throws, so
                // the exception still propagates but the executor carries on.
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 2:
                // Cases 2 to 20 only cast both arguments and forward them, in the same order, to
                // the named ad SDK static method.
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity)this.firstArg, (Long)this.secondArg);
                break;
            case 3:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a)this.firstArg, (WebView)this.secondArg);
                break;
            case 4:
                com.applovin.impl.adview.a.e((com.applovin.impl.adview.a)this.firstArg, (MotionEvent)this.secondArg);
                break;
            case 5:
                com.applovin.impl.fc.I((AppLovinNativeAdLoadListener)this.firstArg, (AppLovinError)this.secondArg);
                break;
            case 6:
                com.applovin.impl.fc.k((AppLovinBidTokenCollectionListener)this.firstArg, (String)this.secondArg);
                break;
            case 7:
                com.applovin.impl.h4.b((com.applovin.impl.h4)this.firstArg, (Activity)this.secondArg);
                break;
            case 8:
                com.applovin.impl.o9.d((g)this.firstArg, (Runnable)this.secondArg);
                break;
            case 9:
                com.applovin.impl.q1.a.i((com.applovin.impl.q1.a)this.firstArg, (m5)this.secondArg);
                break;
            case 10:
                com.applovin.impl.qr.d((com.applovin.impl.qr)this.firstArg, (WebView)this.secondArg);
                break;
            case 11:
                com.applovin.impl.rk.b((com.applovin.impl.rk)this.firstArg, (SurfaceTexture)this.secondArg);
                break;
            case 12:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b)this.firstArg, (AppLovinNativeAdImpl)this.secondArg);
                break;
            case 13: {
                ImageView imageView = (ImageView)this.firstArg;
                // Here the arguments are passed in reverse order: the Uri from secondArg comes
                // before the ImageView from firstArg.
                ImageViewUtils.f((Uri)this.secondArg, imageView);
                break;
            }
            case 14:
                com.applovin.impl.wm.m((com.applovin.impl.wm)this.firstArg, (MaxError)this.secondArg);
                break;
            case 15:
                com.applovin.impl.wq.a.c((com.applovin.impl.wq.a)this.firstArg, (m5)this.secondArg);
                break;
            case 16:
                com.applovin.impl.wq.a.g((com.applovin.impl.wq.a)this.firstArg, (Exception)this.secondArg);
                break;
            case 17:
                com.applovin.impl.xm.i((com.applovin.impl.xm)this.firstArg, (MaxError)this.secondArg);
                break;
            case 18:
                z6.a.b((z6.a)this.firstArg, (z6)this.secondArg);
                break;
            case 19:
                com.chartboost.sdk.impl.p1.c((BannerCallback)this.firstArg, (Banner)this.secondArg);
                break;
            case 20:
                com.chartboost.sdk.impl.qa.a((StartCallback)this.firstArg, (StartError)this.secondArg);
                break;
            case 21: {
                NodeDispatcher.Handler handler = (NodeDispatcher.Handler)this.firstArg;
                DispatchNode node = (DispatchNode)this.secondArg;
                synchronized (node) {
                }
                handler.dispatcher.dispatch(node);
                break;
            }
            case 22:
                UtilsKt.requireNull(this.firstArg);
                throw null;
            case 23: {
                Runnable command = (Runnable)this.firstArg;
                ListenableTask.Callback callback = (ListenableTask.Callback)this.secondArg;
                try {
                    // On success the task's result is set to null; any Exception from the command
                    // is stored with setException instead of escaping run(), while an Error still
                    // propagates.
                    command.run();
                    ((ListenableTask.Runner)callback).this$0.set(null);
                } catch (Exception e) {
                    ((ListenableTask.Runner)callback).this$0.setException(e);
                }
                break;
            }
            case 24: {
                CrashReporter reporter = (CrashReporter)this.firstArg;
                Throwable throwable = (Throwable)this.secondArg;
                CrashController controller = reporter.controller;
                // The thread and time are taken when this runnable runs, not when the throwable
                // was originally reported.
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtCrashHandler crashHandler = controller.uncaughtHandler;
                // Non-fatal events are skipped while an uncaught crash is being handled.
                if (!(crashHandler != null && crashHandler.handlingCrash.get())) {
                    // Milliseconds are truncated to whole seconds, e.g. 12345 ms becomes 12.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.currentSessionId();
                    // With no open session the event is dropped with a warning rather than
                    // persisted.
                    if (sessionId == null) {
                        CrashLogger.DEFAULT.logWarning("Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        SessionEventReporter sessionReporter = controller.sessionReporter;
                        CrashLogger.DEFAULT.logDebug("Persisting non-fatal event for session " + sessionId);
                        // The event is stored under the current session with type "error".
                        sessionReporter.persistEvent(throwable, thread, sessionId, "error", timestampSeconds, false);
                    }
                }
                break;
            }
            case 25: {
                CrashReporter reporter = (CrashReporter)this.firstArg;
                String userId = (String)this.secondArg;
                UserInfoStore userInfo = reporter.controller.userInfo;
                // The id is sanitized with a limit of 1024 before comparing, so two inputs that
                // sanitize to the same value count as unchanged.
                String sanitized = StringSanitizer.sanitize(1024, userId);
                boolean unchanged = false;
                AtomicMarkableReference<String> userIdRef = userInfo.userId;
                // The read, compare and set happen under the reference's monitor so two concurrent
                // updates cannot both act on the same old value; a null id matches a null current
                // value.
                synchronized (userIdRef) {
                    String current = userInfo.userId.getReference();
                    if (sanitized == null) {
                        if (current == null) {
                            unchanged = true;
                        }
                    } else {
                        unchanged = sanitized.equals(current);
                    }
                    if (unchanged) {
                        // An unchanged id leaves run() here, so no disk task is queued.
                        return;
                    }
                    // The new id is stored with its mark set to true.
                    userInfo.userId.set(sanitized, true);
                }
                // The disk worker task is submitted after the lock is released and only once the
                // new id is in place.
                userInfo.workers.diskWorker.submit(new androidx.appcompat.widget.a(userInfo, 16));
                break;
            }
            case 26:
                ((IntentHandler)this.firstArg).handleIntent((Intent)this.secondArg);
                break;
            case 27:
                Cb.a((Cb)this.firstArg, this.secondArg);
                break;
            case 28:
                E5.a((Map)this.firstArg, (String)this.secondArg);
                break;
            default:
                // Reached by any opcode outside 1 to 28.
                Gb.a((Gb)this.firstArg, (InMobiAdRequestStatus)this.secondArg);
                break;
        }
    }
}
