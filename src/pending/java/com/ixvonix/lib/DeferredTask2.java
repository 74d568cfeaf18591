/*
 * Wraps one of many deferred actions as a Runnable so it can be handed to a handler or executor.
 * The constructor stores a target and an action code; run casts the target to the type that code
 * expects and performs the action. Most codes forward to a static helper on a library class. A few
 * are written out inline: registering a Room multi-instance invalidation callback, arming a
 * WorkManager delay timer, detaching a reference from its owner's set, setting a signal flag, and
 * saving a string queue to SharedPreferences. A target of the wrong type for its code fails with a
 * ClassCastException.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorStatement;
import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.G0;
import com.inmobi.media.Gb;
import com.inmobi.media.K5;
import com.inmobi.media.N6;
import com.inmobi.media.R9;
import com.renlarix.sdk.AdRendererContainer;
import com.renlarix.sdk.RenlaRix;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.SdkInitListener;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * actionId selects the branch in run. Any value outside 0 to 28 falls to the default branch, which
 * casts the target to the last type.
 */
public final class DeferredTask2 implements Runnable {public final int actionId;public final Object target;public DeferredTask2(Object target,int actionId) {this.actionId = actionId;this.target = target;}@Override public final void run(){
		switch(actionId) {
			case 0:{
					MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient)target;

					try {
						// A null service skips registration without error. The observer is added
						// to the local tracker only after the remote call returns, because a
						// RemoteException jumps straight to the catch.
						IMultiInstanceInvalidationService service = client.g;
						if (service != null) {
							client.e = service.y0(client.h, client.a);
							InvalidationTracker tracker = client.b;
							InvalidationTracker.Observer observer = client.f;
							// The observer must be initialised before this task runs; otherwise an
							// uninitialised-property exception is thrown.
							if (observer == null) {
								Intrinsics.throwUninitializedPropertyAccessException("observer");
								throw null;
							}

							tracker.addObserver(observer);
						}
					} catch (RemoteException exception) {
						Log.w("ROOM", "Cannot register multi-instance invalidation callback", exception);
					}
				}
				break;
			case 1:{
					QueryInterceptorDatabase database = (QueryInterceptorDatabase)target;
					database.d.a();
				}
				break;
			case 2:{
					QueryInterceptorStatement statement = (QueryInterceptorStatement)target;
					statement.d.a();
				}
				break;
			case 3:{
					DelayMetCommandHandler handler = (DelayMetCommandHandler)target;
					// State 0 means the work has not started. Moving to 1 first means a second run
					// only logs, so the work and its timer start once.
					if (handler.i == 0) {
						handler.i = 1;
						Logger.e().a(DelayMetCommandHandler.o, TextBuilders.of("onAllConstraintsMet for ").append(handler.d).toString());
						if (handler.f.f.h(handler.n, null)) {
							WorkTimer timer = handler.f.d;
							WorkGenerationalId workId = handler.d;
							// The runnable and handler are stored by work id before the runnable
							// is scheduled 600000 ms (ten minutes) later. All of this happens
							// under the timer's lock, so both maps are filled before the timer can
							// fire.
							synchronized(timer.d) {
								Logger.e().a(WorkTimer.e, "Starting timer for " + workId);
								timer.a(workId);
								WorkTimer.WorkTimerRunnable timerRunnable = new WorkTimer.WorkTimerRunnable(timer, workId);
								timer.b.put(workId, timerRunnable);
								timer.c.put(workId, handler);
								timer.a.a(600000L, timerRunnable);
							}
						} else {
							handler.d();
						}
					} else {
						Logger.e().a(DelayMetCommandHandler.o, TextBuilders.of("Already started work for ").append(handler.d).toString());
					}
				}
				break;
			case 4:
				DTBAdRequest.c((DTBAdRequest)target);
				break;
			case 5:
				DTBMetricsProcessor.a((DTBMetricsProcessor)target);
				break;
			case 6:
				AppLovinFullscreenActivity.b((AppLovinFullscreenActivity)target);
				break;
			case 7:
				((com.applovin.exoplayer2.ui.d)target).a();
				break;
			case 8:
				com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b)target);
				break;
			case 9:
				com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d)target);
				break;
			case 10:
				com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b)target);
				break;
			case 11:
				MaxNativeAdView.c((MaxNativeAdView)target);
				break;
			case 12:{
					com.google.android.exoplayer2.drm.b.e reference = (com.google.android.exoplayer2.drm.b.e)target;
					// The d flag makes this release idempotent: a second run neither reaches the
					// session again nor removes the entry twice.
					if (!reference.d) {
						com.google.android.exoplayer2.drm.d session;
						if ((session = reference.c) != null) {
							session.a(reference.b);
						}

						reference.this$0.n.remove(reference);
						reference.d = true;
					}
				}
				break;
			case 13:{
					SignalState state = (SignalState)target;
					state.signaled = true;
				}
				break;
			case 14:{
					PersistedStringQueue queue = (PersistedStringQueue)target;
					// The list lock keeps the snapshot consistent while items are joined. Each
					// item is followed by the separator, so a, b, c with "," gives "a,b,c,", and
					// an empty queue stores an empty string. commit writes synchronously, and its
					// result is ignored.
					synchronized(queue.items) {
						SharedPreferences.Editor editor = queue.preferences.edit();
						String key = queue.key;
						StringBuilder builder = new StringBuilder();
						Iterator iterator = queue.items.iterator();

						while(iterator.hasNext()) {
							String item = (String)iterator.next();
							builder.append(item).append(queue.separator);
						}

						editor.putString(key, builder.toString()).commit();
					}
				}
				break;
			case 15:{
					IntentServiceConnection.QueuedIntent request = (IntentServiceConnection.QueuedIntent)target;
					Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
					// Completes the waiting task with null after the warning, so anything waiting
					// on it is released whether or not processing finished.
					request.completion.trySetResult(null);
				}
				break;
			case 16:
				G0.a((G0)target);
				break;
			case 17:
				Gb.c((Gb)target);
				break;
			case 18:
				K5.a((K5)target);
				break;
			case 19:
				N6.d((N6)target);
				break;
			case 20:
				R9.a((R9)target);
				break;
			case 21:
				com.inmobi.media.f0.a((com.inmobi.media.g0)target);
				break;
			case 22:
				com.inmobi.media.i1.a((com.inmobi.media.i1)target);
				break;
			case 23:
				com.inmobi.media.k1.a((com.inmobi.media.k1)target);
				break;
			case 24:
				com.inmobi.media.l5.A((com.inmobi.media.l5)target);
				break;
			case 25:
				com.inmobi.media.q1.e((com.inmobi.media.q1)target);
				break;
			case 26:
				AdRendererContainer.a((AdRendererContainer)target);
				break;
			case 27:
				// Unlike the other codes, the target here is the init listener itself, passed as
				// an argument to a static method.
				RenlaRix.a((SdkInitListener)target);
				break;
			case 28:
				RenlaRixOmniAd.c((RenlaRixOmniAd)target);
				break;
			default:
				RenlaRixRewardedAd.b((RenlaRixRewardedAd)target);
		}

	}
}
