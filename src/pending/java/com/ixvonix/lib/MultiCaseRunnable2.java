/*
 * Runs one of 29 unrelated actions, selected by kind, on two untyped payloads that run() casts
 * just before use. Most kinds hand the pair to a callback or static helper. A few do inline work
 * on shared state: the invalidation tracker's observer map, the static pending-release count and
 * executor of AudioTrackSink, and a SignalEmitter's delegate and handler. Fields are final, so an
 * instance can be run more than once. For kind 22, though, a second run on the same emitter
 * throws, because the delegate is no longer EMPTY.
 */
package com.ixvonix.lib;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$1;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.B4;
import com.inmobi.media.Gb;
import com.inmobi.media.N1;
import com.inmobi.media.Y1;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose kind selects the action and how first and second are cast. A mismatched pair
 * fails only when run, and kinds above 28 fall to the default.
 */
public final class MultiCaseRunnable2 implements Runnable {

    /**
     * Values 0 to 28 pick an explicit case. Every other value, negative ones included, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Usually the receiver or callback the action targets. Its required type depends entirely on
     * kind.
     */
    public final Object first;
    /**
     * The argument for the action. For kinds 16, 19, 20 and 23 it is a container that run()
     * unpacks.
     */
    public final Object second;

    /**
     * No check ties kind to the payload types here, so a wrong pairing surfaces only as a
     * ClassCastException in run().
     */
    public MultiCaseRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The typeface is delivered on whatever thread executes this runnable, not on any
            // particular handler.
            case 0:
                ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 1:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.first, (Context) this.second);
                return;
            case 2: {
                MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) this.first;
                String[] tables = (String[]) this.second;
                int callbackMarker = MultiInstanceInvalidationClient$callback$1.c;
                // Both null checks run before the tracker is touched, so a null payload fails with
                // the Kotlin parameter names.
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                InvalidationTracker tracker = client.b;
                // The observers receive a copy of the tables array, not the caller's.
                tables = Arrays.copyOf(tables, tables.length);
                // This throws NullPointerException before the lock is taken if the client's
                // tracker field is null.
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tables, "tables");
                // Observers are walked while holding the observer map's own lock.
                synchronized (tracker.l) {
                    // Iteration happens on the same object that is locked, so observers added or
                    // removed from other threads under that lock cannot change the map mid-walk.
                    for (Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry : tracker.l) {
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = entry.getKey();
                        InvalidationTracker.ObserverWrapper wrapper = entry.getValue();
                        observer.getClass();
                        // Observers of the MultiInstanceInvalidationClient$1 type are skipped;
                        // every other observer is notified of the tables.
                        if (!(observer instanceof MultiInstanceInvalidationClient$1)) {
                            wrapper.b(tables);
                        }
                    }

                    Unit unit = Unit.INSTANCE;
                }

                return;
            }
            case 3: {
                Iterable listeners = (List) this.first;
                // The list must hold ConstraintListener elements. Any other element throws
                // ClassCastException at the point the loop reaches it, after earlier listeners
                // have already been called.
                ConstraintTracker tracker = (ConstraintTracker) this.second;
                Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");

                // Every listener receives the same current tracker value e.
                for (Object listener : listeners) {
                    ((ConstraintListener) listener).a(tracker.e);
                }

                return;
            }
            // Kinds 4 to 11, 13 to 15 and 26 onward pass both values straight to a static helper.
            case 4:
                DTBAdMRAIDBannerController.f((DTBAdMRAIDBannerController) this.first, (Map) this.second);
                return;
            case 5:
                AppLovinAdServiceImpl.g((AppLovinAdServiceImpl) this.first, (com.applovin.impl.o9) this.second);
                return;
            case 6:
                com.applovin.impl.sdk.j.l((com.applovin.impl.sdk.j) this.first, (String) this.second);
                return;
            case 7:
                com.applovin.impl.sdk.j.h((com.applovin.impl.sdk.j) this.first, (AppLovinSdkInitializationConfiguration) this.second);
                return;
            case 8:
                com.applovin.impl.sdk.k.b((com.applovin.impl.sdk.k) this.first, (AppLovinBidTokenCollectionListener) this.second);
                return;
            case 9:
                com.applovin.impl.sdk.q.a((com.applovin.impl.sdk.q) this.first, (GetTopicsRequest) this.second);
                return;
            case 10:
                ImageViewUtils.c((ImageView) this.first, (Bitmap) this.second);
                return;
            case 11:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.first, (AppLovinAd) this.second);
                return;
            case 12: {
                LoadMoreConfig config = (LoadMoreConfig) this.first;
                RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.second;
                Intrinsics.checkNotNullParameter(config, "this$0");
                Intrinsics.checkNotNullParameter(layoutManager, "$manager");
                // A manager that is not a LinearLayoutManager, or a subclass of it, fails this
                // cast.
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                // True only when the last item is visible. For example, with 20 items and last
                // visible position 19, 19 + 1 == 20 holds. With last visible position 17 it does
                // not, and nothing is done.
                if (manager.findLastVisibleItemPosition() + 1 == config.adapter.getItemCount()) {
                    manager.findFirstVisibleItemPosition();
                }

                return;
            }
            case 13:
                com.chartboost.sdk.impl.ha.a((RewardedCallback) this.first, (Rewarded) this.second);
                return;
            case 14:
                com.chartboost.sdk.impl.p1.a((BannerCallback) this.first, (Banner) this.second);
                return;
            case 15:
                com.chartboost.sdk.impl.t7.a((InterstitialCallback) this.first, (Interstitial) this.second);
                return;
            case 16: {
                MediaSourceRegistry.ForwardingEventListener listener = (MediaSourceRegistry.ForwardingEventListener) this.first;
                Pair pair = (Pair) this.second;
                // The pair carries the Integer first and the period id second.
                listener.mediaSourceList.eventDispatcher.dispatchPeriodEvent((Integer) pair.first, (MediaSourceSpec.PeriodId) pair.second);
                return;
            }
            case 17: {
                AudioRendererEventListener2.AudioRendererEventDispatcher dispatcher = (AudioRendererEventListener2.AudioRendererEventDispatcher) this.first;
                Exception error = (Exception) this.second;
                // The listener is called directly on whatever thread runs this runnable.
                AudioRendererEventListener2 listener = dispatcher.listener;
                int sdkInt = ArrayUtil.SDK_INT;
                listener.onAudioCodecError(error);
                return;
            }
            case 18: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                OneShotLatch latch = (OneShotLatch) this.second;
                Object lock = AudioTrackSink.releaseExecutorLock;

                // finally guarantees the latch is signalled and the pending count drops, even if
                // flush or release throws.
                try {
                    // Queued audio is discarded first, then the track's resources are freed.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    latch.signal();
                    Object releaseLock = AudioTrackSink.releaseExecutorLock;
                    // The count changes only under the shared lock. The release that brings it to
                    // zero shuts the executor down and nulls the field.
                    synchronized (releaseLock) {
                        // Example with two tracks pending: the first run drops the count from 2 to
                        // 1 and the executor stays. The second drops it from 1 to 0, shuts the
                        // executor down and clears it, so a later release must create a new one.
                        --AudioTrackSink.pendingReleaseCount;
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }

                return;
            }
            case 19: {
                // The event's two fields are forwarded as separate arguments to g on the second
                // payload.
                com.google.android.exoplayer2.drm.e.a event = (com.google.android.exoplayer2.drm.e.a) this.first;
                ((com.google.android.exoplayer2.drm.e) this.second).g(event.a, event.b);
                return;
            }
            case 20: {
                // Notifies with the downloads held by the update's source.
                DownloadNotifier.Update update = (DownloadNotifier.Update) this.first;
                ((DownloadNotifier) this.second).notifyDownloads(update.source.downloads);
                return;
            }
            case 21: {
                VideoRendererEventListener2.VideoRendererEventDispatcher dispatcher = (VideoRendererEventListener2.VideoRendererEventDispatcher) this.first;
                String decoderName = (String) this.second;

                // Same shape as case 17 for the video side: the listener is called directly on the
                // running thread with the decoder name as given.
                VideoRendererEventListener2 listener = dispatcher.listener;
                int sdkInt = ArrayUtil.SDK_INT;
                listener.onVideoDecoderReleased(decoderName);
                return;
            }
            case 22: {
                SignalEmitter emitter = (SignalEmitter) this.first;
                Provider2 provider = (Provider2) this.second;
                // EMPTY is the sentinel meaning no provider has been set yet.
                Object empty = SignalEmitter.EMPTY;
                DeferredValue.Handler handler;
                // A provider may be set only once; any delegate other than EMPTY means it was
                // already provided.
                if (emitter.delegate != empty) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    // The handler is taken and cleared, and the delegate set, together under the
                    // emitter's lock. The handler runs after the lock is released.
                    synchronized (emitter) {
                        // If the handler field is already null here, the delegate is still set,
                        // and the handle call below throws NullPointerException.
                        handler = emitter.handler;
                        emitter.handler = null;
                        emitter.delegate = provider;
                    }

                    handler.handle(provider);
                    return;
                }
            }
            case 23: {
                // Only the entry's key is used, as the subscriber that receives the payload.
                Map.Entry entry = (Map.Entry) this.first;
                EventPayload payload = (EventPayload) this.second;
                ((EventSubscriber) entry.getKey()).handle(payload);
                return;
            }
            case 24: {
                Callable task = (Callable) this.first;
                // The token must be a TokenImpl, since both the success and failure paths reach
                // its owner through that cast.
                CallableResult.Token token = (CallableResult.Token) this.second;

                // Any Exception from the callable fails the result instead of escaping the
                // runnable. Errors are not caught.
                try {
                    // The callable's result is passed to complete unchanged, including null.
                    Object result = task.call();
                    ((CallableResult.TokenImpl) token).owner.complete(result);
                } catch (Exception error) {
                    ((CallableResult.TokenImpl) token).owner.fail(error);
                }

                return;
            }
            case 25: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                TaskCompletionSource completion = (TaskCompletionSource) this.second;

                com.google.firebase.messaging.a store = FirebaseMessaging.l;

                // Whatever a() returns completes the source; an Exception from it fails the source
                // instead.
                try {
                    // The value a() returns is passed to setResult as is.
                    completion.setResult(messaging.a());
                } catch (Exception error) {
                    completion.setException(error);
                }

                return;
            }
            case 26:
                // This and case 27 call two overloads of Gb.a. Java picks between them by the cast
                // type of the second payload, mb here and Map in case 27.
                Gb.a((Gb) this.first, (com.inmobi.media.mb) this.second);
                return;
            case 27:
                Gb.a((Gb) this.first, (Map) this.second);
                return;
            case 28:
                // Unlike the other helper cases, the static method lives on a different class from
                // the first payload's cast type.
                Y1.a((N1) this.first, (B4) this.second);
                return;
            default:
                // Reached for kind 29 and above and for any negative kind, so a wrong kind ends up
                // here rather than being rejected.
                com.inmobi.media.i1.a((com.inmobi.media.i1) this.first, (RelativeLayout) this.second);
        }
    }
}
