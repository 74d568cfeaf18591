/*
 * Bundles many unrelated single-method callbacks into one class, so each call site builds an
 * instance from an integer case id and two captured objects. Each interface method casts firstArg
 * and secondArg to the types that callback needs and passes them, with the callback's own
 * argument, to a static helper or an object method. The methods subscribe, invoke, accept, get and
 * onUserEarnedReward serve several callbacks, switch on caseId, and send any unlisted id to their
 * default branch. The remaining methods ignore caseId. The fields are final and set only in the
 * constructor, so the creator must pass objects of the right runtime types or the casts throw
 * ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.explorestack.protobuf.MessageOrBuilder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ixvonix.lib.OnItemClickListener;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AnimationFrame;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.AsyncResult;
import com.ixvonix.lib.BaseAdapter;
import com.ixvonix.lib.ClickSource;
import com.ixvonix.lib.DataCallback;
import com.ixvonix.lib.DownloadError;
import com.ixvonix.lib.EventListenerSet;
import com.ixvonix.lib.FileCopyHelper;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.FragmentDiscoverBinding;
import com.ixvonix.lib.FrameBitmapLoader;
import com.ixvonix.lib.ImageGenerator;
import com.ixvonix.lib.InternalAdLoader;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LuckyFlopAdapter;
import com.ixvonix.lib.MediaLoadEvent;
import com.ixvonix.lib.MessageValueFactory;
import com.ixvonix.lib.PendingRequests;
import com.ixvonix.lib.PlaybackAnalyticsListener;
import com.ixvonix.lib.PurchasesQueryListener;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.ResultCallback;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.RewardDialogAnimationListener;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.PaintingTaskView;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.ApiRequest;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.net.URLConnection;
import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several single-method callbacks. The case id chosen at construction
 * selects which callback body runs; the two captured arguments are passed to it.
 */
public final class a implements CallbackToFutureAdapter.Resolver, OnUserEarnedRewardListener, EventListenerSet.Event,
        Continuation, PurchasesQueryListener, ResultCallback, OnItemClickListener, FrameBitmapLoader,
        io.reactivex.CompletableOnSubscribe, NonNullConsumer, DataCallback, LazyValue, ThrowableRunnable, ListenerSet.Event {
    /**
     * Picks the branch inside the multi-case methods; for example, subscribe with 15 takes the
     * download branch, and any id other than 11, 14 or 15 takes the unlock branch.
     */
    public final int caseId;
    /**
     * First captured object, whose type depends on the callback; it is often the enclosing object
     * whose method or field the callback uses.
     */
    public final Object firstArg;
    /**
     * Second captured object, such as a task, a task id, a latch or a tag, cast to whatever the
     * selected branch expects.
     */
    public final Object secondArg;

    /**
     * Stores the three values unchanged and performs no checks; a wrong pairing of case id and
     * argument types is only detected when a cast fails later.
     */
    public a(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Runs the chosen work for an RxJava Completable and signals completion once it is done.
     */
    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        // Wraps every branch so that any Throwable, checked ones included, leaves through
        // sneakyThrow.
        try {
            switch (caseId) {
                case 11:
                    {
                        ImageGenerator generator = (ImageGenerator) this.firstArg;
                        TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.secondArg;
                        // This read of a static field is not used by the rest of the branch.
                        boolean isActive = TaskFinishedWithRecommendListActivity.isActive;
                        Intrinsics.checkNotNullParameter(generator, "$tmpGenerator");
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Generation runs synchronously on the subscribing thread before
                        // completion is signalled.
                        generator.generate(activity);
                        emitter.onComplete();
                        return;
                    }
                case 14:
                    {
                        PaintingTaskFragment fragment = (PaintingTaskFragment) this.firstArg;
                        PaintingTaskBrief task = (PaintingTaskBrief) this.secondArg;
                        String tag = PaintingTaskFragment.TAG;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNullParameter(task, "$task");
                        // Only checks that the property has been initialized and throws
                        // UninitializedPropertyAccessException if not; the unlock call below is
                        // static and does not use this field.
                        if (fragment.unlockTaskViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                            // Never reached, because the call above always throws; it ends the
                            // branch for the compiler.
                            throw null;
                        }
                        // Records the unlock for this task id with the literal "diamond".
                        PuzzleViewModel.unlockTask(task.getId(), "diamond");
                        emitter.onComplete();
                        return;
                    }
                case 15:
                    {
                        TaskDetailDialog dialog = (TaskDetailDialog) this.firstArg;
                        FragmentActivity activity = (FragmentActivity) this.secondArg;
                        Intrinsics.checkNotNullParameter(dialog, "this$0");
                        Intrinsics.checkNotNullParameter(activity, "$parentActivity");
                        // Start time for the elapsed-milliseconds figure logged after the copy.
                        long currentTimeMillis = System.currentTimeMillis();
                        PaintingTask task = dialog.paintingTask;
                        // When the dialog has no task, the branch returns without copying and
                        // without calling onComplete.
                        if (task != null) {
                            String animGif = PaintingTask.Companion.getAnimGif(activity, task.getId());
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            // Copies the task's animation GIF into the public Downloads directory
                            // as "<taskId>.gif"; for task id "t42", for example, the target is
                            // Downloads/t42.gif.
                            FileCopyHelper.copy(new File(animGif), new File(externalStoragePublicDirectory, task.getId() + ".gif"));
                            AppLog.debug(TaskDetailDialog.TAG,
                                    FileUtils.newStringBuilder("downloadGif take ").append(System.currentTimeMillis() - currentTimeMillis)
                                    .append(" ms").toString());
                            // Completion is signalled only after the copy and the log have
                            // finished.
                            emitter.onComplete();
                        }
                        return;
                    }
                // Same unlock flow as case 14, except that the initialization check reads the
                // dialog's unlockTaskViewModel.
                default:
                    {
                        TaskDetailDialog dialog = (TaskDetailDialog) this.firstArg;
                        PaintingTaskBrief task = (PaintingTaskBrief) this.secondArg;
                        Intrinsics.checkNotNullParameter(dialog, "this$0");
                        Intrinsics.checkNotNullParameter(task, "$task");
                        if (dialog.unlockTaskViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                            throw null;
                        }
                        PuzzleViewModel.unlockTask(task.getId(), "diamond");
                        emitter.onComplete();
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // The throw keyword satisfies the compiler; in fact sneakyThrow always throws the
            // original throwable itself.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decodes one animation frame from disk. The path is the task's animation folder string joined
     * directly with frame.fileName, with no separator added, so the folder string must already end
     * with one.
     */
    @Override
    public final Bitmap loadFrame(AnimationFrame frame) {
        View view = (PaintingTaskView) this.firstArg;
        String taskId = (String) this.secondArg;
        // This static read is not used by the rest of the method.
        int frameCount = PaintingTaskView.frameCount;
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        PaintingTask.Companion companion = PaintingTask.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers get null rather than an exception.
        return BitmapFactory.decodeFile(companion.getAnimImagesFolder(context, taskId) + frame.fileName);
    }

    /**
     * Sends the result of a downloads lookup to one of two optional callbacks.
     */
    @Override
    public final void call(Object value) {
        DataCallback onSuccess = (DataCallback) this.firstArg;
        DataCallback onError = (DataCallback) this.secondArg;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "downloads");
        // A non-empty list passes only its first element to onSuccess; for a list of three
        // downloads, the two later ones are dropped.
        if (!list.isEmpty()) {
            if (onSuccess != null) {
                onSuccess.call(CollectionsKt.first(list));
            }
        } else if (onError != null) {
            // An empty list is reported as DownloadError.REQUEST_DOES_NOT_EXIST. A null callback
            // on either path means nothing is delivered.
            onError.call(DownloadError.REQUEST_DOES_NOT_EXIST);
        }
    }

    /**
     * Collects in-app purchases from one query into a shared set and releases one count on the
     * latch, so a thread waiting on it can go on once every expected query has answered.
     */
    @Override
    public final void onPurchasesResult(com.android.billingclient.api.BillingResult billingResult, List list) {
        AbstractCollection purchases = (HashSet) this.firstArg;
        CountDownLatch latch = (CountDownLatch) this.secondArg;
        // Logs the result count and the two billing-result fields; list must be non-null here, or
        // size() throws before the purchases are added and before the latch counts down.
        Log.d("BillingRepository",
                FileUtils.newStringBuilder("queryPurchasesAsync INAPP results: ").append(list.size()).append(" (").append(billingResult.a).append('/')
                .append(billingResult.b).append(')').toString());
        // The target is a HashSet, so a purchase that equals one already collected is not stored
        // twice.
        purchases.addAll(list);
        latch.countDown();
    }

    /**
     * Bridges an AsyncResult to a ListenableFuture by forwarding its completion to the completer.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AsyncResult deferred = (AsyncResult) this.firstArg;
        Object tag = this.secondArg;
        Intrinsics.checkNotNullParameter(deferred, "$this_asListenableFuture");
        // The handler runs when the deferred finishes and passes its outcome on to the completer.
        deferred.invokeOnCompletion(new CoroutineAdapterKt$asListenableFuture$1$1(completer, deferred));
        // CallbackToFutureAdapter uses the returned object only as a debug label for the future.
        return tag;
    }

    /**
     * Continuation that forgets a pending request once its task finishes, whether it succeeded or
     * failed.
     */
    @Override
    public final Object then(Task task) {
        PendingRequests pending = (PendingRequests) this.firstArg;
        String key = (String) this.secondArg;
        // Locks on the same PendingRequests object that guards the requests map, so removal cannot
        // race with other code that locks on it.
        synchronized (pending) {
            pending.requests.remove(key);
            // Returns the task unchanged, so the next link in the chain sees the original outcome.
            return task;
        }
    }

    /**
     * Delivers one event to each registered listener; the case id picks the event type and the
     * listener method.
     */
    @Override
    public final void invoke(Object listener) {
        switch (caseId) {
            // Cases 3 to 6 and 8 only call getClass, which has the effect of a null check on the
            // listener and otherwise does nothing.
            case 3:
                {
                    ((PlaybackAnalyticsListener) listener).getClass();
                    return;
                }
            case 4:
                {
                    ((PlaybackAnalyticsListener) listener).getClass();
                    return;
                }
            case 5:
                {
                    ((PlaybackAnalyticsListener) listener).getClass();
                    return;
                }
            case 6:
                {
                    ((PlaybackAnalyticsListener) listener).getClass();
                    return;
                }
            case 7:
                {
                    // Only case 7 forwards a real event here: the captured event time and
                    // media-load event.
                    PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.firstArg;
                    MediaLoadEvent loadEvent = (MediaLoadEvent) this.secondArg;
                    ((PlaybackAnalyticsListener) listener).onMediaEvent(eventTime, loadEvent);
                    return;
                }
            case 8:
                {
                    ((PlaybackAnalyticsListener) listener).getClass();
                    return;
                }
            // Cases 27 and 28 and the default pass the captured event time and payload to static
            // collector helpers, along with the listener.
            case 27:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.firstArg, (DeviceInfo) this.secondArg,
                        (AnalyticsListener) listener);
                return;
            case 28:
                DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.firstArg, (CueGroup) this.secondArg,
                        (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.firstArg, (PlaybackException) this.secondArg,
                        (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Handles one parse result for a VAST builder, passing it along with the captured builder and
     * list.
     */
    @Override
    public final void accept(Object event) {
        switch (caseId) {
            // Case 18 sends the result to the creative parser helper; any other id goes to the
            // linear parser helper.
            case 18:
                CreativeParser.b((Creative.Builder) firstArg, (List) secondArg, (ParseResult) event);
                return;
            default:
                LinearParser.a((Linear.Builder) firstArg, (List) secondArg, (ParseResult) event);
                return;
        }
    }

    /**
     * Computes the lazy value each time it is called, by delegating according to caseId; this
     * class does not cache the result.
     */
    @Override
    public final Object get() {
        switch (caseId) {
            case 21:
                // Cases 21 to 24 each pair the two captured objects with a different factory or
                // loader; any other id uses the last helper with an object and a String.
                return ApiRequest.a((Throwable) firstArg, (URLConnection) secondArg);
            case 22:
                return MessageValueFactory.create((String) firstArg, (MessageOrBuilder) secondArg);
            case 23:
                return InternalAdLoader.resolve((InternalAdLoader) firstArg, (InternalAd) secondArg);
            case 24:
                return InternalAd.d((InternalAd) firstArg, (Waterfall.Result.EstimatedPrice) secondArg);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.a.f((io.bidmachine.ads.networks.gam_dynamic.a) firstArg,
                        (String) secondArg);
        }
    }

    /**
     * Forwards a reward event to one of two mediation adapters, together with the captured String.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (caseId) {
            // Case 1 uses the ad-manager adapter; any other id uses the plain mediation adapter.
            case 1:
                GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter) firstArg, (String) secondArg, rewardItem);
                return;
            default:
                GoogleMediationAdapter.c((GoogleMediationAdapter) firstArg, (String) secondArg, rewardItem);
                return;
        }
    }

    /**
     * Runnable that may throw; it passes the captured object and Context to a static helper.
     */
    @Override
    public final void run() {
        io.bidmachine.analytics.service.a.a((io.bidmachine.analytics.service.a) firstArg, (Context) secondArg);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect because of generic erasure, so the original
        // throwable is what propagates.
        throw (T) thrown;
    }
}
