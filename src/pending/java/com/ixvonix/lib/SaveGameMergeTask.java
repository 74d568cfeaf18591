/*
 * Merges one piece of cloud save data into local state, then uploads a snapshot of it and reports
 * to a list emitter. The constructor captures a context, a type tag, the data object and two
 * flags. onResult checks the data against each known save-data class in turn and calls
 * mergeLocalData, with the same context and flags, for each class the data is an instance of.
 * Execute data is merged only under the type_execute tag and only when the debug flag is off; in
 * debug builds that tag throws instead. After the checks, the upload runs even when no class
 * matched.
 */
package com.ixvonix.lib;

import android.content.Context;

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
import kotlin.jvm.internal.Intrinsics;

public final class SaveGameMergeTask implements ListCallback {

    public final Context context;

    /**
     * A type tag used for the log line, for the execute-data guard and for the upload.
     */
    public final String type;

    public final SaveGameBaseData saveData;
    /**
     * Passed unchanged as the second argument to every mergeLocalData call.
     */
    public final boolean mergeFlag;
    /**
     * Passed unchanged as the third argument to every mergeLocalData call.
     */
    public final boolean syncFlag;

    public SaveGameMergeTask(Context context, String type, SaveGameBaseData saveData, boolean mergeFlag, boolean syncFlag) {
        this.context = context;
        this.type = type;
        this.saveData = saveData;
        this.mergeFlag = mergeFlag;
        this.syncFlag = syncFlag;
    }

    @Override
    public final void onResult(Observable2.Emitter emitter) {
        SaveGameDeviceInfo saveGameDeviceInfo;
        Context context = this.context;
        String type = this.type;
        SaveGameBaseData saveData = this.saveData;
        boolean mergeFlag = this.mergeFlag;
        boolean syncFlag = this.syncFlag;
        // A null context or type fails here, before anything is logged or merged.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(type, "$type");
        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        // Called only to null-check the singleton before it is used.
        cloudSyncManager.getClass();
        AppLog.log(CloudSyncManager.TAG, "merge " + type);
        // Each of the checks below is independent, so data that is an instance of several of these
        // classes is merged once per class, in this order.
        if (saveData instanceof SaveGameDeviceInfo) {
            saveGameDeviceInfo = (SaveGameDeviceInfo) saveData;
        } else {
            saveGameDeviceInfo = null;
        }
        if (saveGameDeviceInfo != null) {
            saveGameDeviceInfo.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameHintData saveGameHintData = saveData instanceof SaveGameHintData ? (SaveGameHintData) saveData : null;
        if (saveGameHintData != null) {
            saveGameHintData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameDiamondData saveGameDiamondData = saveData instanceof SaveGameDiamondData ? (SaveGameDiamondData) saveData : null;
        if (saveGameDiamondData != null) {
            saveGameDiamondData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameAdTicketData saveGameAdTicketData = saveData instanceof SaveGameAdTicketData ? (SaveGameAdTicketData) saveData : null;
        if (saveGameAdTicketData != null) {
            saveGameAdTicketData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameSettingsData saveGameSettingsData = saveData instanceof SaveGameSettingsData ? (SaveGameSettingsData) saveData : null;
        if (saveGameSettingsData != null) {
            saveGameSettingsData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameAchievementData saveGameAchievementData = saveData instanceof SaveGameAchievementData ? (SaveGameAchievementData) saveData : null;
        if (saveGameAchievementData != null) {
            saveGameAchievementData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameMyWorkData saveGameMyWorkData = saveData instanceof SaveGameMyWorkData ? (SaveGameMyWorkData) saveData : null;
        if (saveGameMyWorkData != null) {
            saveGameMyWorkData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameResourceData saveGameResourceData = saveData instanceof SaveGameResourceData ? (SaveGameResourceData) saveData : null;
        if (saveGameResourceData != null) {
            saveGameResourceData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        if (Intrinsics.areEqual(type, "type_execute")) {
            // In debug builds, reaching this branch throws, so execute data is never merged in a
            // debug build.
            if (FeatureFlags.isDebug()) {
                Intrinsics.checkNotNullParameter(saveData, "data");
                throw new RuntimeException("Should not be here");
            }
            // For any other tag, execute data is skipped here even when the object is an instance
            // of SaveGameExecuteData.
            SaveGameExecuteData saveGameExecuteData = saveData instanceof SaveGameExecuteData ? (SaveGameExecuteData) saveData : null;
            if (saveGameExecuteData != null) {
                saveGameExecuteData.mergeLocalData(context, mergeFlag, syncFlag);
            }
        }
        SaveGameGiftData saveGameGiftData = saveData instanceof SaveGameGiftData ? (SaveGameGiftData) saveData : null;
        if (saveGameGiftData != null) {
            saveGameGiftData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameSharedPreferenceData saveGameSharedPreferenceData = saveData instanceof SaveGameSharedPreferenceData ? (SaveGameSharedPreferenceData) saveData : null;
        if (saveGameSharedPreferenceData != null) {
            saveGameSharedPreferenceData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        SaveGameUnlockTaskData saveGameUnlockTaskData = saveData instanceof SaveGameUnlockTaskData ? (SaveGameUnlockTaskData) saveData : null;
        if (saveGameUnlockTaskData != null) {
            saveGameUnlockTaskData.mergeLocalData(context, mergeFlag, syncFlag);
        }
        // The emitter is handed only to the success action built here; this method never signals
        // the emitter directly.
        CloudSyncManager.uploadSnapshot(cloudSyncManager, context, type, saveData, new CloudSyncCallbacks.DummyFinishListener(), new CloudSyncCallbacks.SuccessCallbackAction(emitter, saveData));
    }
}
