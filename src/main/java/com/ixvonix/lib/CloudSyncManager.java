package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.firebase.auth.FirebaseAuth;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.request.AuthApi;
import com.norsalix.art.request.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Entry point for saving, syncing and uploading game data per type key, and for checking which
 * device owns the account.
 */
public final class CloudSyncManager {

    /**
     * Static methods that take a CloudSyncManager as first argument are called with this instance;
     * they only call getClass() on it, which throws NullPointerException when it is null.
     */
    @NotNull
    public static final CloudSyncManager INSTANCE = new CloudSyncManager();

    public static final String TAG = CloudSyncManager.class.getSimpleName();

    @NotNull
    public static final Lazy<SyncStateHolder> syncState = LazyKt.lazy(SyncStateFactory.INSTANCE);

    @NotNull
    public static final Lazy progressStateLazy = LazyKt.lazy(ProgressStateFactory.INSTANCE);

    /**
     * Each guard failure in the sync and upload entry points reaches onError with a Throwable
     * whose message names the reason.
     */
    public interface SyncResultListener {
        void onSuccess();

        void onError(@NotNull Throwable error);
    }

    public interface DeviceCheckListener {
        void onFirstLogIn();

        void onSameDeviceLogIn();

        void onOtherDeviceLogIn();

        void onError(@NotNull Throwable error);
    }

    /**
     * Tries m first and falls back to j if m throws, so a progress update is not lost when m
     * cannot run.
     */
    public static void setSyncProgress(int progress) {
        AppLog.debug(TAG, "setSyncProgress " + progress);
        ProgressState value = (ProgressState) progressStateLazy.getValue();
        value.getClass();
        // LiveData.setValue throws IllegalStateException off the main thread; postValue then
        // delivers the value later on the main thread, so a background caller's update arrives
        // asynchronously.
        try {
        value.liveData.setValue(progress);
    } catch (Exception e) {
        value.liveData.postValue(progress);
    }
    }

    /**
     * Only "SYNCED" stamps the current local time; any other state keeps the last stored time
     * string, and an empty string when none is stored.
     */
    public static void setLastSyncState(@NotNull Context context, @NotNull String state) {
        AppLog.debug(TAG, "setLastSyncState " + state);

        SyncStateHolder value = (SyncStateHolder) syncState.getValue();
        value.getClass();

        try {
        // The stamp has minute precision, so two SYNCED calls in the same minute give the same
        // string and the second skips the time write.
        String timeString = Intrinsics.areEqual(state, "SYNCED")
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(System.currentTimeMillis())
                : PreferenceUtils.getString(context, "prefLastSyncTimeString");

        if (timeString == null) {
            timeString = "";
        }

        // Each pref is written only when it differs, so repeated calls with the same state cause
        // no writes.
        if (!Intrinsics.areEqual(PreferenceUtils.getString(context, "prefLastSyncState"), state)) {
            PreferenceUtils.putString(context, "prefLastSyncState", state);
        }

        if (!Intrinsics.areEqual(PreferenceUtils.getString(context, "prefLastSyncTimeString"), timeString)) {
            PreferenceUtils.putString(context, "prefLastSyncTimeString", timeString);
        }

        // This setValue has no postValue fallback; if it throws, the catch below only logs, and
        // both prefs written above stay written.
        value.syncState.setValue(new SyncState(state, timeString));
    } catch (Exception e) {
        AppLog.debug("u42", e.getMessage());
    }
    }

    /**
     * Both guards report through the listener and return, so the progress is reset to 0 only when
     * a sync really starts.
     */
    public static void syncAllData(@NotNull FragmentActivity activity, @NotNull SyncResultListener listener, boolean flag) {
        AppLog.debug(TAG, "syncAllData");
        if (!isLogInEnabled()) {
            listener.onError(new Throwable("Log in not enabled"));
            return;
        } else if (!LoginHelper.isLoggedIn(activity)) {
            listener.onError(new Throwable("Not log in yet"));
            return;
        }
        setSyncProgress(0);
        LoginHelper.checkLogin(activity, new SyncAllListener(activity, listener, flag));
    }

    /**
     * Same guards as syncAllData; progress goes to 0 only when both pass, and
     * UploadOnLoginListener continues after checkLogin.
     */
    public static void uploadAllDataToOnline(@NotNull FragmentActivity fragmentActivity, @NotNull SyncResultListener resultListener) {
        AppLog.debug(TAG, "uploadAllDataToOnline");
        if (!isLogInEnabled()) {
            resultListener.onError(new Throwable("Log in not enabled"));
            return;
        } else if (!LoginHelper.isLoggedIn(fragmentActivity)) {
            resultListener.onError(new Throwable("Not log in yet"));
            return;
        }
        setSyncProgress(0);
        LoginHelper.checkLogin(fragmentActivity, new UploadOnLoginListener(fragmentActivity, resultListener));
    }

    /**
     * believeLocal and mergeWhenLogIn are passed through unchanged to SyncDataListener, which
     * settles the conflict once the remote copy for keyName is fetched.
     */
    public static void syncData(@NotNull Context context, @NotNull SyncResultListener resultListener, @NotNull String keyName, boolean believeLocal, boolean mergeWhenLogIn) {
        // Unlike syncAllData, nothing here resets the sync progress.
        if (!isLogInEnabled()) {
            resultListener.onError(new Throwable("Log in not enabled"));
            return;
        } else if (!LoginHelper.isLoggedIn(context)) {
            resultListener.onError(new Throwable("Not log in yet"));
            return;
        }
        AppLog.debug(TAG, "sync " + keyName + " believeLocal=" + believeLocal + " mergeWhenLogIn=" + mergeWhenLogIn);
        LoginHelper.fetchSavedData(LoginHelper.INSTANCE, context, keyName, new SyncDataListener(context, resultListener, keyName, believeLocal, mergeWhenLogIn));
    }

    /**
     * Runs call.execute() on the calling thread, so it must not be called from the main thread.
     * onComplete always runs at the end, even when not logged in, no call matches the type, or an
     * exception is thrown; writeListener runs only on a successful reply with error code 0.
     */
    public static final void uploadData(CloudSyncManager manager, Context context, String type, SaveGameBaseData data, LoginHelper.OnFinishListener writeListener, Function0 onComplete) {
        manager.getClass();
        AppLog.debug(TAG, "uploadData, " + type + ", " + data);
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        // Placeholder bitmap, not used further
        Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        loginHelper.getClass();
        // break writeSnapshot leaves the whole block, so a missing call skips the count decrement
        // as well as the increment, and onComplete below still runs.
        writeSnapshot:
        {
            if (!LoginHelper.isLoggedIn(context)) {
                AppLog.warning(LoginHelper.TAG, "writeSnapshot not login");
            } else {
                String loginTag = LoginHelper.TAG;
                AppLog.debug(loginTag, "writeSnapshot " + type + " " + data);
                try {
                    String dataString = LoganSquare.serialize(data);
                    Call<EventReportResult> call = null;
                    byte[] bytes;
                    // An empty or null serialization leaves bytes null.
                    if (dataString != null && dataString.length() != 0) {
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        OutputStream gzipStream = new GZIPOutputStream(byteStream);
                        // UTF-8 is fixed so the bytes do not depend on the platform charset.
                        gzipStream.write(dataString.getBytes(StandardCharsets.UTF_8));
                        // close() finishes the deflater and writes the gzip trailer; reading
                        // byteStream before it would give an incomplete archive.
                        gzipStream.close();
                        bytes = byteStream.toByteArray();
                    } else {
                        bytes = null;
                    }
                    // The upload file name is the save file path with the type appended again, for
                    // example "saved_type_execute" becomes "saved_type_executetype_execute".
                    File saveFile = SaveFileHelper.getSaveFile(context, "saved_" + type);
                    File uploadFile = new File(saveFile.getAbsolutePath() + type);
                    FileOutputStream fileStream = new FileOutputStream(uploadFile);
                    // With bytes null this write throws NullPointerException, so an empty
                    // serialization ends in the catch below and sends no request.
                    fileStream.write(bytes);
                    fileStream.flush();
                    fileStream.close();
                    // The file and part are built for every type, though only two cases below send
                    // them.
                    RequestBody body = RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"),
                            uploadFile);
                    // The part is sent under the form field "value" with the upload file's name.
                    MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("value", uploadFile.getName(),
                            body);
                    // Only type_resource and type_execute send the gzipped file part; every other
                    // type sends the raw JSON string. An unknown type leaves call null.
                    switch (type) {
                        case "type_settings": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postSetting("type_settings", dataString);
                            break;
                        }
                        case "type_shared_preference": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postSharedPreference("type_shared_preference", dataString);
                            break;
                        }
                        case "type_achievement": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postAchievement("type_achievement", dataString);
                            break;
                        }
                        case "type_ad_ticket": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postAdTicketCount("type_ad_ticket", dataString);
                            break;
                        }
                        case "type_device_info": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postDeviceInfo("type_device_info", dataString);
                            break;
                        }
                        case "type_gift": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postGift("type_gift", dataString);
                            break;
                        }
                        case "type_hint": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postHints("type_hint", dataString);
                            break;
                        }
                        case "type_diamond": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postDiamondCount("type_diamond", dataString);
                            break;
                        }
                        case "type_resource":
                            call = RequestManager.INSTANCE.getAuthApi().postResourceState("type_resource", part);
                            break;
                        case "type_unlock_task": {
                            AuthApi api = RequestManager.INSTANCE.getAuthApi();
                            call = api.postUnlockTaskInfo("type_unlock_task", dataString);
                            break;
                        }
                        case "type_execute":
                            call = RequestManager.INSTANCE.getAuthApi().postExecuteStates("type_execute", part);
                            break;
                        default:
                            break;
                    }
                    if (call == null) {
                        AppLog.warning(loginTag, "writeSnapshot call is null. " + type);
                        break writeSnapshot;
                    }
                    // The pending count for this type goes up only once a call exists, and the
                    // matching decrement after the try block runs whether the request succeeded or
                    // threw.
                    LinkedHashMap counts = LoginHelper.uploadCounts;
                    synchronized (counts) {
                        Integer count = (Integer) counts.get(type);
                        counts.put(type, (count != null ? count : 0) + 1);
                    }
                    // execute() blocks until the reply arrives; an IOException from it is caught
                    // below.
                    Response<EventReportResult> response = call.execute();
                    // Any non-2xx reply is only logged; writeListener is not called.
                    if (!response.isSuccessful()) {
                        AppLog.warning(loginTag, "writeSnapshot failed response " + response.code() + " " + response.message());
                    } else {
                        EventReportResult result = response.body();
                        if (result == null) {
                            AppLog.warning(loginTag, "writeSnapshot failed: requestResult is null " + response);
                        } else if (result.getErrorCode() == 0) {
                            writeListener.onFinish();
                        } else {
                            AppLog.warning(loginTag, "writeSnapshot failed: requestResult is " + result);
                        }
                    }
                } catch (Exception e) {
                    AppLog.error(LoginHelper.TAG, "writeSnapshot error " + e.getMessage());
                    ErrorReporter.report(e);
                }
                LinkedHashMap counts = LoginHelper.uploadCounts;
                synchronized (counts) {
                    Integer count = (Integer) counts.get(type);
                    int countValue;
                    if (count != null) {
                        countValue = count;
                    } else {
                        countValue = 0;
                    }
                    // The count is clamped at 0, so a decrement with no matching increment cannot
                    // make it negative.
                    counts.put(type, --countValue >= 0 ? countValue : 0);
                }
            }
        }
        onComplete.invoke();
    }

    /**
     * The pending upload count is raised before the login checks, so UploadCallback sees the same
     * count on both the error path and the success path.
     */
    public static final void uploadDataToOnline(CloudSyncManager manager, Context context, String type) {
        manager.getClass();
        // pendingUploadCounts is a plain HashMap, so every read or write of it, here or elsewhere,
        // must hold the map's own lock.
        HashMap<String, Integer> hashMap = pendingUploadCounts;
        synchronized (hashMap) {
            Integer value = hashMap.get(type);
            if (value == null) {
                value = 0;
            }
            hashMap.put(type, value + 1);
        }
        UploadCallback callback = new UploadCallback(type, context);
        AppLog.debug(TAG, "uploadDataToOnline " + type);
        if (!isLogInEnabled()) {
            callback.onError(new Throwable("Log in not enabled"));
        } else if (!LoginHelper.isLoggedIn(context)) {
            callback.onError(new Throwable("Not log in yet"));
        } else {
            // The Default dispatcher keeps the work off the main thread; the scope is new and
            // nothing here keeps or cancels it, so the upload outlives the caller.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadDataCoroutine(context, type, callback, null));
        }
    }

    /**
     * Any other result still uploads. When another device holds the account, this logs out and
     * shows a toast instead of uploading.
     */
    public static void uploadDataOrPromptLogin(@NotNull Context context, @NotNull String type) {
        checkDeviceInfo(context, new DeviceCheckListener() {
            @Override
            public void onFirstLogIn() {
                uploadDataToOnline(CloudSyncManager.INSTANCE, context, type);
            }

            @Override
            public void onSameDeviceLogIn() {
                uploadDataToOnline(CloudSyncManager.INSTANCE, context, type);
            }

            @Override
            public void onOtherDeviceLogIn() {
                // Logs out first; the toast shows at once without waiting for checkLogInState to
                // finish.
                checkLogInState(context, new LogOutCallback(context));
                // Duration 1 is Toast.LENGTH_LONG.
                ToastHelper.Companion.makeText(context, R.string.log_in_on_different_device, 1).show();
            }

            // When the error comes from the login guards, uploadDataToOnline hits the same guards
            // and reports through UploadCallback instead of uploading.
            @Override
            public void onError(@NotNull Throwable error) {
                uploadDataToOnline(CloudSyncManager.INSTANCE, context, type);
            }
        });
    }

    /**
     * Same as uploadDataOrPromptLogin, but on a device conflict it offers the conflict dialog when
     * allowed, and falls back to a toast otherwise.
     */
    public static void uploadDataOrShowDialog(@NotNull AppCompatActivity appCompatActivity, @NotNull String type) {
        checkDeviceInfo(appCompatActivity, new DeviceCheckListener() {
            @Override
            public void onFirstLogIn() {
                uploadDataToOnline(CloudSyncManager.INSTANCE, appCompatActivity, type);
            }

            @Override
            public void onSameDeviceLogIn() {
                uploadDataToOnline(CloudSyncManager.INSTANCE, appCompatActivity, type);
            }

            @Override
            public void onOtherDeviceLogIn() {
                if (com.norsalix.art.activity.fragment.LoginConflictDialog.LoginDialogHelper.shouldShow(appCompatActivity)) {
                    com.norsalix.art.activity.fragment.LoginConflictDialog dialog = new com.norsalix.art.activity.fragment.LoginConflictDialog();
                    // Not cancelable, so back presses and outside touches do not dismiss it.
                    dialog.setCancelable(false);
                    dialog.listener = new DifferentDeviceDialogListener(appCompatActivity);
                    dialog.show(appCompatActivity.getSupportFragmentManager(), "log_in_on_different_device");
                } else {
                    ToastHelper.Companion.makeText(appCompatActivity, R.string.log_in_on_different_device, 1).show();
                }
            }

            @Override
            public void onError(@NotNull Throwable error) {
                uploadDataToOnline(CloudSyncManager.INSTANCE, appCompatActivity, type);
            }
        });
    }

    /**
     * Reports exactly one outcome. When the device check is switched off, every successful login
     * counts as the same device.
     */
    public static void checkDeviceInfo(@NotNull final Context context, @NotNull final DeviceCheckListener listener) {
        AppLog.debug(TAG, "checkDeviceInfo");
        if (!isLogInEnabled()) {
            listener.onError(new Throwable("Log in not enabled"));
            return;
        } else if (!LoginHelper.isLoggedIn(context)) {
            listener.onError(new Throwable("Not log in yet"));
            return;
        }
        LoginHelper.checkLogin(context, new LoginHelper.LoginListener() {
            @Override
            public void onLoginSuccess() {
                if (FeatureFlags.shouldSkipDeviceCheck()) {
                    listener.onSameDeviceLogIn();
                } else {
                    // Which of the three login outcomes is reported is decided by
                    // DeviceInfoFetchCallback from the fetched device info.
                    LoginHelper.fetchSavedData(LoginHelper.INSTANCE, context, "type_device_info", new DeviceInfoFetchCallback(context, listener));
                }
            }

            @Override
            public void onLoginFailed() {
                AppLog.debug(TAG, "checkDeviceInfo, onLogInFailed");
                listener.onError(new Throwable("Log in failed"));
            }
        });
    }

    public static final void notifyAllLocalDataChange(CloudSyncManager manager) {
        manager.getClass();
        // Types are handled in turn on the calling thread, so any setValue inside
        // notifyLocalDataChange runs on that thread.
        for (String flavor : (List<String>) SaveFileRegistry.getTaskTypes()) {
            INSTANCE.getClass();
            notifyLocalDataChange(flavor);
        }
    }

    /**
     * Reloads the in-memory state that depends on keyName after its stored data changes; settings,
     * shared preference, ad ticket, device info and unknown keys need nothing reloaded.
     */
    public static void notifyLocalDataChange(String keyName) {
        AppLog.debug(TAG, "notifyLocalDataChange " + keyName);
        switch (keyName) {
            case "type_device_info":
                return;

            case "type_execute":
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshInitializedSources();
                return;

            case "type_resource":
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshInitializedSources();
                return;

            case "type_gift":
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists();
                return;

            case "type_hint":
                HintManager.instance.getClass();
                HintState counter = (HintState) HintManager.hintStateHolder.getValue();
                counter.getClass();
                int count = PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0);
                // postValue makes the hint update safe from any thread; the value reaches
                // observers on the main thread later.
                counter.hintCountLiveData.postValue(count);
                return;

            case "type_diamond":
                DiamondStore store = (DiamondStore) DiamondCounter.store.getValue();
                store.getClass();
                int diamondCount = PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0);
                // Unlike the hint case, setValue must run on the main thread, so a diamond change
                // must be reported from it or this throws.
                store.countData.setValue(diamondCount);
                return;

            // Marks the module list and every cached module and event for reload before
            // refreshing, so the refresh reads the new unlock data.
            case "type_unlock_task":
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
                for (Map.Entry cache : (Set<Map.Entry>) PaintingTaskManager.moduleCaches.entrySet()) {
                    ((TaskListViewModel2) cache.getValue()).refreshTaskList(true);
                }
                for (Map.Entry eventCache : (Set<Map.Entry>) PaintingTaskManager.moduleEventCaches.entrySet()) {
                    ((ModuleEventCache) eventCache.getValue()).setNeedsReload(true);
                }
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshInitializedSources();
                return;

            case "type_achievement":
                ((AchievementManager)AchievementHolder.INSTANCE.getValue()).refresh();
                return;

            case "type_shared_preference":
                return;

            case "type_my_work":
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshInitializedSources();
                return;

            case "type_ad_ticket":
                return;

            case "type_settings":
                return;

            default:
                return;
        }
    }

    /**
     * The first call creates a random UUID and stores it, so later calls return that same ID until
     * the pref is cleared.
     */
    @NotNull
    public static String getDeviceId(@NotNull Context context) {
        // Once the pref exists it is never replaced; a stored value read back as null returns an
        // empty string, not a new ID.
        if (PreferenceUtils.contains(context, "prefSavedGameDeviceId")) {
            String id = PreferenceUtils.getString(context, "prefSavedGameDeviceId");
            return id == null ? "" : id;
        }
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        PreferenceUtils.putString(context, "prefSavedGameDeviceId", id);
        return id;
    }

    public static boolean isLogInEnabled() {
        return BooleanConstants.enableLogIn;
    }

    public static void checkLogInState(@NotNull Context context, @NotNull LoginHelper.LogOutListener logOutListener) {
        // Both flags start false, so a check that fails before setting one passes false for it to
        // onLogInReady.
        Ref.BooleanRef checkLogInFlag = new Ref.BooleanRef();
        Ref.BooleanRef provider = new Ref.BooleanRef();

        // Both flags are filled in by the check on the io thread and read on the main thread after
        // it finishes.
        LogInCheckFunction checkFunction = new LogInCheckFunction(5, context, checkLogInFlag, provider);
        // The check runs on the io scheduler and onLogInReady on the main thread.
        Completable taskFlow = Completable.create(checkFunction).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        taskFlow.observeOn(scheduler).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                onLogInReady(CloudSyncManager.INSTANCE, context, logOutListener, checkLogInFlag.element, provider.element);
            }

            // An error is handled like completion, so onLogInReady still runs with whatever flags
            // were set.
            @Override
            public void onError(@NotNull Throwable e) {
                onLogInReady(CloudSyncManager.INSTANCE, context, logOutListener, checkLogInFlag.element, provider.element);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                // The Disposable is not kept, so nothing can cancel the check once subscribed.
                Intrinsics.checkNotNullParameter(d, "d");
            }
        });
    }

    /**
     * Called on the main thread from checkLogInState once the check ends, with or without error.
     */
    public static final void onLogInReady(CloudSyncManager manager, Context context, LoginHelper.LogOutListener logOutListener, boolean logInFlag, boolean providerFlag) {
        manager.getClass();
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        LogInStateResolver resolver = new LogInStateResolver(context, logOutListener, logInFlag, providerFlag);
        loginHelper.getClass();
        FirebaseAuth.getInstance().b();
        resolver.resolve();
    }
    /**
     * Pending upload count per type key; uploadDataToOnline raises it before any check, so a
     * type's first request makes it 1.
     */
    @NotNull
    public static final HashMap<String, Integer> pendingUploadCounts = new HashMap<>();
}
