/*
 * Runs one of three task bodies picked by kind and reports the outcome to the given TaskItem
 * through complete or error. Kind 7 passes a painting task id with the string "diamond" to
 * PuzzleViewModel.unlockTask. Kind 9 reads one locally stored save-game section named by a type
 * string and uploads it through CloudSyncManager. Every other kind checks a list of image URLs
 * against Glide's cache and blocks until each has reported. onPurchaseResult is a separate entry
 * point: it reads first and second as a billing repository and a purchase, and hands an
 * acknowledgement result to the repository's listener.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared task body; kind decides how first and second are cast. A kind that doesn't match the
 * method's expectations fails with ClassCastException.
 */
public final class AcknowledgeCallback implements ResultCallback {
    /**
     * Kind numbers are only meaningful inside onResult.
     */
    public final int kind;
    /**
     * Read as activity and task for kind 7, URL list and context for the default branch, context
     * and type string for kind 9, and billing repository and purchase for onPurchaseResult.
     */
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here, so a null or mistyped argument surfaces only when onResult or
     * onPurchaseResult runs, either as a NullPointerException from the Intrinsics checks or as a
     * ClassCastException.
     */
    public AcknowledgeCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(TaskHolder.TaskItem taskItem) {
        int i = this.kind;
        switch (i) {
            case 7:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.first;
                PaintingTaskBrief task = (PaintingTaskBrief) this.second;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                // Proceeds only when the activity's unlockTaskViewModel field has been set;
                // otherwise an UninitializedPropertyAccessException is thrown and the task is
                // never completed.
                if (moduleDetailActivity.unlockTaskViewModel != null) {
                    PuzzleViewModel.unlockTask(task.getId(), "diamond");
                    taskItem.complete();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                // Unreachable, since the call above always throws; it only ends the case so
                // control cannot fall through.
                throw null;
            // Handles every kind other than 7 and 9; a switch picks labels by value, so placing
            // this before case 9 changes nothing.
            default:
                List urlList = (List) this.first;
                Context context = (Context) this.second;
                Intrinsics.checkNotNullParameter(urlList, "$urlList");
                Intrinsics.checkNotNullParameter(context, "$context");
                // One count per URL: with three URLs, await returns only after the latch has been
                // counted down three times, while an empty list opens it at once and the task
                // completes.
                CountDownLatch countDownLatch = new CountDownLatch(urlList.size());
                // Shared by every handler and read once after the wait; it starts true, so an
                // empty list reports success.
                SerializableBoolean serializableBoolean = new SerializableBoolean();
                serializableBoolean.value = true;
                Iterator it = urlList.iterator();
                while (it.hasNext()) {
                    // Each URL gets its own handler, but all of them share the one flag and latch.
                    PreloadResultHandler resultHandler = new PreloadResultHandler(serializableBoolean, countDownLatch);
                    String url = (String) it.next();
                    // Null or blank URLs are reported as successes without any request.
                    if (url == null || StringsKt.isBlank(url)) {
                        resultHandler.invoke(true);
                    } else if (!ContextUtils.isActivityAlive(context)) {
                        resultHandler.invoke(false);
                    } else {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).onlyRetrieveFromCache(true)).addListener(new ImageLoadListener3(resultHandler)).diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
                    }
                }
                try {
                    // Blocks the calling thread until the latch reaches zero; an interruption ends
                    // the wait and becomes the task's error.
                    countDownLatch.await();
                    if (serializableBoolean.value) {
                        taskItem.complete();
                        return;
                    } else {
                        // A failure is reported with a bare Throwable carrying no message or
                        // cause.
                        taskItem.error(new Throwable());
                        return;
                    }
                } catch (InterruptedException e) {
                    taskItem.error(e);
                    return;
                }
            case 9:
                Context syncContext = (Context) this.first;
                String type = (String) this.second;
                Intrinsics.checkNotNullParameter(syncContext, "$context");
                Intrinsics.checkNotNullParameter(type, "$type");
                SaveGameBaseData saveGameBaseData = null;
                // The getClass call only forces a NullPointerException before logging if INSTANCE
                // is null.
                CloudSyncManager.INSTANCE.getClass();
                AppLog.debug(CloudSyncManager.TAG, "getLocalData " + type);
                // Types not listed here leave the result null and end in the "Local data not
                // found" error below.
                switch (type) {
                    case "type_settings":
                        saveGameBaseData = SaveGameSettingsData.Companion.getLocalData(syncContext);
                        break;
                    case "type_shared_preference":
                        saveGameBaseData = SaveGameSharedPreferenceData.Companion.getLocalData(syncContext);
                        break;
                    case "type_achievement":
                        saveGameBaseData = SaveGameAchievementData.Companion.getLocalData(syncContext);
                        break;
                    case "type_ad_ticket":
                        saveGameBaseData = SaveGameAdTicketData.Companion.getLocalData(syncContext);
                        break;
                    case "type_device_info":
                        saveGameBaseData = SaveGameDeviceInfo.Companion.getLocalData(syncContext);
                        break;
                    case "type_gift":
                        saveGameBaseData = SaveGameGiftData.Companion.getLocalData(syncContext);
                        break;
                    case "type_hint":
                        saveGameBaseData = SaveGameHintData.Companion.getLocalData(syncContext);
                        break;
                    case "type_my_work":
                        saveGameBaseData = SaveGameMyWorkData.Companion.getLocalData(syncContext);
                        break;
                    case "type_diamond":
                        saveGameBaseData = SaveGameDiamondData.Companion.getLocalData(syncContext);
                        break;
                    case "type_resource":
                        saveGameBaseData = SaveGameResourceData.Companion.getLocalData(syncContext);
                        break;
                    case "type_unlock_task":
                        saveGameBaseData = SaveGameUnlockTaskData.Companion.getLocalData(syncContext);
                        break;
                    case "type_execute":
                        // When NetworkUtils.isRestricted() is true, this throws out of onResult
                        // instead of reporting through taskItem.
                        if (NetworkUtils.isRestricted()) {
                            throw new RuntimeException("Should not be here");
                        }
                        saveGameBaseData = SaveGameExecuteData.Companion.getLocalData(syncContext);
                        break;
                    default:
                        break;
                }
                // Null means either an unrecognized type or a getLocalData call that returned
                // null.
                if (saveGameBaseData == null) {
                    taskItem.error(new Throwable("Local data not found"));
                    return;
                } else {
                    // Returns without calling taskItem directly; taskItem is handed to the upload
                    // wrapped in FinishCallbackAction.
                    CloudSyncManager.uploadData(CloudSyncManager.INSTANCE, syncContext, type, saveGameBaseData, new NoOpFinishListener(), new FinishCallbackAction(taskItem));
                    return;
                }
        }
    }

    /**
     * Independent of kind: first and second must be the billing repository and the purchase, and
     * the billing result is forwarded unchanged together with the purchase.
     */
    public final void onPurchaseResult(com.android.billingclient.api.BillingResult billingResult) {
        BillingRepository billingRepository = (BillingRepository) this.first;
        Purchase purchase = (Purchase) this.second;
        Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        billingRepository.listener.onAcknowledged(billingResult, purchase);
    }
}
