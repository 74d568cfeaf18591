/*
 * A Runnable that carries four untyped arguments and a switchId; the id chooses which call run
 * makes. One class therefore serves many deferred callbacks. Each case casts the arguments to the
 * types it needs, so an id paired with the wrong arguments throws ClassCastException when run.
 * Cases 7 and 8 deliver load events to source event listeners, case 9 handles badge navigation,
 * case 11 reports a download error, and other cases forward to static helpers in library classes.
 * Any id not listed, including negative ones, reaches the default MraidJsLoader call.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mc;
import com.applovin.impl.mediation.g;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.model.FetchGroupInfo;
import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.MraidJsLoader;
import com.vungle.ads.internal.util.PathProvider;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable12 implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Fixed at construction; each value picks one case in run.
     */
    public final int switchId;

    public DispatchRunnable12(Object obj1, Object obj2, Object obj3, Object obj4, int i) {
        this.switchId = i;
        this.arg1 = obj1;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override
    public final void run() {
        int i = this.switchId;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (i) {
            case 0 :
                com.applovin.impl.be.a.b((com.applovin.impl.be.a) first, (com.applovin.impl.be) second, (mc) third, (com.applovin.impl.td) fourth);
                break;
            case 1 :
                com.applovin.impl.c5.b((com.applovin.impl.c5) first, (com.applovin.impl.adview.a) second, (Activity) third, (String) fourth);
                break;
            case 2 :
                g.q( (g) first, (ViewGroup) second, (Lifecycle) third, (Activity) fourth);
                break;
            case 3 :
                g.n( (g) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) third, (Activity) fourth);
                break;
            case 4 :
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c) first, (File) second, (com.applovin.impl.sdk.c.c_2) third, (com.applovin.impl.sdk.c.a) fourth);
                break;
            case 5 :
                com.chartboost.sdk.impl.c.a((Ad) first, (com.chartboost.sdk.impl.c) second, (String) third, (String) fourth);
                break;
            case 6 :
                com.chartboost.sdk.impl.d.b((Ad) first, (AdCallback) second, (String) third, (com.chartboost.sdk.impl.d) fourth);
                break;
            case 7 :
                MediaSourceList2.ForwardingEventListener forwardingEventListener = (MediaSourceList2.ForwardingEventListener) first;
                Pair pair = (Pair) second;
                LoadInfo loadInfo = (LoadInfo) third;
                LoadData loadData = (LoadData) fourth;
                // The pair carries the window index (unboxed from Integer) and the period id.
                // These are forwarded with the load info and data to the media source list's
                // dispatcher.
                forwardingEventListener.mediaSourceList.eventDispatcher.onLoadEvent( (Integer) pair.first, (MediaSource2.PeriodId) pair.second, loadInfo, loadData);
                break;
            case 8 :
                SourceEventListener.Dispatcher listenerAndHandler = (SourceEventListener.Dispatcher) first;
                SourceEventListener eventListener = (SourceEventListener) second;
                // Window index and period id come from the dispatcher in first. The listener to
                // call comes from second.
                eventListener.onLoadEvent(listenerAndHandler.windowIndex, listenerAndHandler.periodId, (LoadInfo) third, (LoadData) fourth);
                break;
            case 9 :
                Bundle it0 = (Bundle) first;
                List badgeList = (List) second;
                PaintingTaskListActivity this_ = (PaintingTaskListActivity) third;
                String badgeId = (String) fourth;

                // Kotlin null checks: a null bundle or activity throws here.
                Intrinsics.checkNotNullParameter(it0, "$it");
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Acts only when the bundle has "targetValue". Removing the key means a second run
                // with the same bundle returns without navigating.
                if (it0.containsKey("targetValue")) {
                    it0.remove("targetValue");
                    Intrinsics.checkNotNullExpressionValue(badgeList, "badgeList");
                    // Linear search for the index of the badge whose id equals badgeId, or -1 if
                    // none matches. For example, ids [a, b, c] with badgeId b give 1.
                    int i3 = 0;
                    Iterator it = badgeList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            i3 = -1;
                            break;
                        } else if (Intrinsics.areEqual(((Badge) it.next()).id, badgeId)) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    this_.r();
                    // An unknown badge opens the quest activity instead. A found badge shows its
                    // detail dialog under the tag "badge_quest_detail".
                    if (i3 == -1) {
                        startActivityWithSafeDk(this_, BadgeQuestActivity.IntentFactory.createIntent(this_, false));
                        break;
                    } else {
                        String str = BadgeDetailFragment.TAG;
                        BaseDialogFragment newInstanceById = BadgeDetailFragment.Factory.newInstanceById(badgeId);
                        FragmentManager supportFragmentManager = this_.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this.supportFragmentManager");
                        newInstanceById.show(supportFragmentManager, "badge_quest_detail");
                        break;
                    }
                } else {
                    // Without the key nothing else in this case runs.
                    return;
                }
            case 10 :
                SmaatoSdkRepository.c((SmaatoSdkRepository) first, (Consumer) second, (SomaAdRequest) third, (Consumer) fourth);
                break;
            case 11 :
                ( (DownloadDispatcher) first).onDownloadError((Download) second, (ContentMode) third, (Throwable) fourth);
                break;
            case 12 :
                FetchGroupInfo.a( (FetchGroupInfo) first, (List) second, (UpdateReason) third, (Download) fourth);
                break;
            default :
                MraidJsLoader.a((MraidJsLoader.DownloadResultListener) first, (PathProvider) second, (Downloader) third, (VungleThreadPoolExecutor) fourth);
                break;
        }
    }

    // Reports the launch to SafeDK before starting the activity.
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        // The log is written before the null check, so it appears even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is handed to detectAdClick with "bolts" before the activity starts.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
