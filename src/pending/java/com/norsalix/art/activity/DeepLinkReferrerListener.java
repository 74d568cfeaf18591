/*
 * Callback for the Play Install Referrer client owned by the task list activity. It turns an
 * install referrer into in-app navigation. On a successful setup it reads the referrer string and
 * click time. Only a click newer than the stored one is handled, unless debug mode is on. The
 * string is parsed as JSON into a DeepLinkInfo whose target page selects gallery, news or event
 * handling. That handling stores the click time so the same click is not handled twice. Setup
 * failures are logged as analytics events. The shared referrer client on the activity is closed
 * after handling, and also on disconnect.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.PaintingTaskViewModel;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.DeepLinkInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkReferrerListener implements InstallReferrerStateListener {
    public final PaintingTaskListActivity activity;

    public DeepLinkReferrerListener(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        Log.d("PaintingTaskListActivity", "DeepLink tips: Install Referrer Service Disconnected");
        InstallReferrerClient client = this.activity.referrerClient;
        if (client == null) {
            // referrerClient is late-initialised. Reaching this callback before it is set throws.
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            switch (responseCode) {
                case 0:
                    InstallReferrerClient referrerClient = this.activity.referrerClient;
                    if (referrerClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                        throw null;
                    }
                    // A connected client can still report not ready. That case is logged as an
                    // analytics error instead of reading details.
                    if (referrerClient.isReady()) {
                        ReferrerDetails details = referrerClient.getInstallReferrer();
                        // The referrer text is kept for both the log line and the JSON parse
                        // below.
                        String string = details.getInstallReferrer();
                        Log.d("PaintingTaskListActivity", "DeepLink url: " + string);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("DeepLink click time: ");
                        stringBuilder.append(details.getReferrerClickTimestampSeconds());
                        stringBuilder.append(", last click time: ");
                        if (this.activity.paintingTaskListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskListViewModel");
                            throw null;
                        }
                        // The stored last click time read here is the same value compared against
                        // below.
                        stringBuilder.append(PreferenceUtils.getLong(this.activity, "prefLastClickDeepLinkTime"));
                        Log.d("PaintingTaskListActivity", stringBuilder.toString());
                        PaintingTaskListActivity paintingTaskListActivity;
                        if (this.activity.paintingTaskListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskListViewModel");
                            throw null;
                        }
                        // The activity is needed as the context for the stored-time lookup.
                        paintingTaskListActivity = this.activity;
                        // only a click newer than the last handled one is acted on
                        if (PaintingApplication.isDebugMode) {
                            // Debug mode sets the flag to 1, so every referrer is handled even if
                            // its click was already seen.
                            responseCode = 1;
                        } else if (details.getReferrerClickTimestampSeconds() > PreferenceUtils.getLong(paintingTaskListActivity, "prefLastClickDeepLinkTime")) {
                            responseCode = 1;
                        } else {
                            responseCode = 0;
                        }

                        // A click that is not newer stops the handling here, before any parsing.
                        if (responseCode == 0) {
                            return;
                        }
                        try {
                            // The referrer string is expected to be JSON. A malformed string
                            // throws and is caught below.
                            DeepLinkInfo deepLinkInfo = LoganSquare.parse(string, DeepLinkInfo.class);
                            CharSequence targetPage = deepLinkInfo.getTargetPage();
                            // The hash picks a candidate page and equals confirms it. A hash
                            // collision therefore cannot run the wrong branch, and an unknown page
                            // matches no case.
                            switch (targetPage.hashCode()) {
                                case -196315310:
                                    if (targetPage.equals("gallery")) {
                                        if (this.activity.paintingTaskListViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskListViewModel");
                                            throw null;
                                        }
                                        // For the gallery target the click time is saved before
                                        // navigating. The check above then rejects this click next
                                        // time.
                                        PaintingTaskViewModel.setLastClickDeepLinkTime(this.activity, details.getReferrerClickTimestampSeconds());
                                        // Empty catKey opens the plain list. A catKey with an
                                        // empty cardKey opens that category. Both keys open the
                                        // category at the card. Example: catKey "a" and cardKey ""
                                        // give the category-only intent.
                                        Intent intent = deepLinkInfo.getCatKey().length() == 0 ? PaintingTaskListActivity.createIntent(this.activity) : deepLinkInfo.getCardKey().length() == 0 ? PaintingTaskListActivity.createIntent(this.activity, deepLinkInfo.getCatKey()) : PaintingTaskListActivity.createIntent(this.activity, deepLinkInfo.getCatKey(), null, deepLinkInfo.getCardKey());
                                        PaintingTaskListActivity paintingTaskListActivity2 = this.activity;
                                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(paintingTaskListActivity2, intent);
                                    }
                                    break;
                                case 3377875:
                                    if (targetPage.equals("news")) {
                                        // An empty postKey switches to the news tab. Otherwise the
                                        // named post is opened directly.
                                        if (deepLinkInfo.getPostKey().length() == 0) {
                                            this.activity.switchTab(TabInfo.TAB_INFO_NEWS_MODULE, null, false);
                                        } else {
                                            this.activity.openPost(deepLinkInfo.getPostKey());
                                        }
                                        if (this.activity.paintingTaskListViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskListViewModel");
                                            throw null;
                                        }
                                        // For news and event targets the click time is saved after
                                        // navigating. An exception during navigation therefore
                                        // leaves the click unsaved.
                                        PaintingTaskViewModel.setLastClickDeepLinkTime(this.activity, details.getReferrerClickTimestampSeconds());
                                    }
                                    break;
                                case 96891546:
                                    if (targetPage.equals("event")) {
                                        // With no event key the event tab is shown. Otherwise the
                                        // event opens with "deep_link" as its source.
                                        if (deepLinkInfo.getEventKey().length() == 0) {
                                            this.activity.switchTab(TabInfo.Companion.fromOrdinal(TabInfo.TAB_INFO_EVENT.ordinal()), null, false);
                                        } else {
                                            this.activity.openEvent(deepLinkInfo.getEventKey(), "deep_link");
                                        }
                                        if (this.activity.paintingTaskListViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskListViewModel");
                                            throw null;
                                        }
                                        PaintingTaskViewModel.setLastClickDeepLinkTime(this.activity, details.getReferrerClickTimestampSeconds());
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorReporter.report(e);
                        }
                    } else {
                        EventLogger.logEvent(BundleFactory.bundleOf("reason", "ReferrerClient is not ready"), "deep_link_referrerClient_error");
                    }
                    break;
                // Codes 1 and 2 are logged and recorded as analytics events with a reason. Other
                // codes skip straight to closing the connection.
                case 1:
                    Log.d("PaintingTaskListActivity", "DeepLink tips: Connection_not_established");
                    EventLogger.logEvent(BundleFactory.bundleOf("reason", "Connection_not_established"), "deep_link_referrerClient_error");
                    break;
                case 2:
                    Log.d("PaintingTaskListActivity", "DeepLink tips: API_not_available");
                    EventLogger.logEvent(BundleFactory.bundleOf("reason", "API_not_available"), "deep_link_referrerClient_error");
                    break;
            }
            // The connection is closed once the response has been handled.
            InstallReferrerClient client = this.activity.referrerClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                throw null;
            }
            client.endConnection();
        } catch (Throwable thrown) {
            // Any throwable from the block is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs, ignores a null intent, applies the ad-click check, then starts the activity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    // rethrows checked exceptions of the referrer client unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
