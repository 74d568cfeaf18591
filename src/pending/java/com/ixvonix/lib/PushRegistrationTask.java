/*
 * Registers the device's push token with a push server. register cancels any earlier task and
 * starts a new one with the register action and the token. doInBackground skips the work when the
 * last success is too recent, asks Firebase for a token when none was given, and otherwise calls
 * updateUserInfo. updateUserInfo builds a query URL of device and app details and hands the
 * request to a single background thread. handleResponse then parses the reply and, on success,
 * saves the token and the time that the throttle reads.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.elrotix.app.ElroTix;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRegistrationTask extends AsyncTask
{
    /**
     * The task most recently started by register; replaced on each call.
     */
    public static PushRegistrationTask instance;
    /**
     * One thread for all network requests, so requests run one at a time in the order they were
     * submitted.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Held weakly, so the task does not keep the context alive; each use checks for null and quits
     * quietly when it was cleared.
     */
    public WeakReference<Context> contextRef = null;

    /**
     * Holds only the parsed error code, where 0 means success.
     */
    public static final class Response2
    {
        public int errorCode;
    }

    /**
     * Runs on the executor thread with the raw response text. An empty response or a cleared
     * context ends without logging anything. errorCode 0 saves the token and the current time;
     * org.json's optInt also returns 0 when the key is missing. Any other code, or invalid JSON,
     * logs a failure event.
     */
    public static void handleResponse(PushRegistrationTask pushRegistrationTask, String json, String token) {
        Context context = null;
        if (pushRegistrationTask.contextRef != null) {
            context = (Context)pushRegistrationTask.contextRef.get();
        }
        if (context != null && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jSONObject  = new  JSONObject(json);
                Response2 response = new Response2();
                response.errorCode = jSONObject.optInt("errorCode");
                jSONObject.optString("errorMsg");
                boolean isSuccess = response.errorCode == 0;
                if (isSuccess) {
                    // The token is saved before the time, so a later gcmid check sees the device
                    // as already registered.
                    PrefsUtil.put("gcmid", token, ElroTix.getSharedPrefs().getPreferences());
                    ElroTixPrefs sharedPrefs = ElroTix.getSharedPrefs();
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences preferences = sharedPrefs.getPreferences();
                    PrefsUtil.put("time", currentTimeMillis, preferences);
                    StatsLogger.logEvent(context, "push", "push_reg_fcm_id_success", "tech", null);
                    return;
                }
                StatsLogger.logEvent(context, "push", "push_reg_fcm_id_fail", "tech", null);
            } catch (JSONException e) {
                StatsLogger.logEvent(context, "push", "push_reg_fcm_id_fail", "tech", null);
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the application context is stored, so an activity passed in is not held. A null token
     * is passed through and makes doInBackground ask Firebase for one.
     */
    public static void register(Context context, @Nullable String token) {
        if (instance != null) {
            // cancel(true) flags and interrupts the older task, but it does not remove a request
            // that task already handed to executor.
            instance.cancel(true);
        }

        instance = new PushRegistrationTask();
        Context appContext = context.getApplicationContext();
        instance.contextRef = new WeakReference<Context>(appContext);
        // The task runs on AsyncTask's shared pool, while the request itself runs on the
        // single-thread executor.
        instance.executeOnExecutor(THREAD_POOL_EXECUTOR, new String[]{"register_action_register", token});
    }


    /**
     * isNew true means no token was saved before; it is sent as isUpdate 0, and false is sent as
     * 1.
     */
    public final void updateUserInfo(final String token, boolean isNew) {
        Context context = null;
        if (this.contextRef != null) {
            context = (Context)this.contextRef.get();
        }

        if (context == null) {
            return;
        }

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Without a connected network nothing is sent or logged, and no time is saved, so the next
        // register tries again.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
            return;
        }

        String configuredUrl = AppSettings.current.pushUrl;
        // An empty configured URL falls back to the built-in endpoint.
        Uri.Builder builder = Uri.parse(TextUtils.isEmpty(configuredUrl) ? "https://push.service.example/v1/users/update-user-info" : configuredUrl).buildUpon();

        // Any exception while adding parameters is swallowed, and the URL is still sent with the
        // parameters added so far.
        try {
            String androidId = Settings.System.getString(context.getContentResolver(), "android_id");
            String hashedId = "";
            if (androidId == null) {
                androidId = "";
            }

            // The android id is sent only as a SHA-1 hex digest; when it is missing or hashing
            // fails, obid is sent empty.
            if (!TextUtils.isEmpty(androidId)) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    digest.reset();
                    digest.update(androidId.getBytes("utf-8"));
                    hashedId = HexUtils.toHex(digest.digest());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            builder.appendQueryParameter("obid", hashedId);
            builder.appendQueryParameter("duid", DeviceUtils.getDuid(context));
            builder.appendQueryParameter("appKey", AppSettings.current.appKey);
            builder.appendQueryParameter("nation", Locale.getDefault().getCountry());
            builder.appendQueryParameter("gcmId", token);
            builder.appendQueryParameter("androidVersion", Build.VERSION.SDK);
            builder.appendQueryParameter("language", Locale.getDefault().getLanguage());
            builder.appendQueryParameter("manufacturer", Build.MANUFACTURER);
            String packageName = context.getPackageName();
            int versionCode = 0;
            try {
                // On NameNotFoundException appVersion stays 0.
                versionCode = context.createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY).getPackageManager().getPackageInfo(packageName, 0 ).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }

            builder.appendQueryParameter("appVersion", String.valueOf(versionCode));
            builder.appendQueryParameter("channel", context.getPackageName());
            builder.appendQueryParameter("packageName", context.getPackageName());
            builder.appendQueryParameter("isDebug", "false");
            builder.appendQueryParameter("sign", SignUtils.sign(context, AppSettings.current.appKey));
            builder.appendQueryParameter("isUpdate", String.valueOf(!isNew ? 1 : 0));
            builder.appendQueryParameter("version", "2");
        } catch (Exception e) {
        }

        // The URL is built on the calling thread, while the request and its response handling run
        // later on executor, so this method returns before any result.
        final String pushUrl = builder.build().toString();
        final PushRegistrationTask pushTask = this;
        final Context ctx = context;
        executor.execute(new Runnable(){
            @Override
            public final void run(){
                // The attempt is logged before the fetch; an exception logs a failure instead of
                // reaching handleResponse.
                StatsLogger.logEvent(ctx, "push", "push_reg_fcm_id", "tech", null);
                try {
                    if (!TextUtils.isEmpty(pushUrl)) {
                        String fetchResult = NetworkClient.fetch(ctx, pushUrl);
                        handleResponse(pushTask, fetchResult, token);
                    }
                } catch (Exception e) {
                    StatsLogger.logEvent(ctx, "push", "push_reg_fcm_id_fail", "tech", null);
                    e.printStackTrace();
                }
            }
        });

    }



    @Override
    public final Boolean doInBackground(Object[] params) {
        Boolean result = Boolean.TRUE;
        String[] values = (String[]) params;
        if (values.length == 2) {
            String action = values[0];
            String token = values[1];
            // a registration is repeated at most once every three days
            if ("register_action_register".equals(action)) {
                // 259200000 ms is 3 × 24 × 60 × 60 × 1000. A success saved two days ago gives
                // 172800000, which is below the limit, so the task ends here.
                if (System.currentTimeMillis() - ElroTix.getSharedPrefs().getLong("time") < 259200000L) {
                    return result;
                }
            }

            // Without a token, one is requested from Firebase, and the OnRegisterComplete listener
            // is given this task.
            if (TextUtils.isEmpty(token)) {
                FirebaseInstanceId firebaseInstance = FirebaseInstanceId.getInstance(AppContextProvider.get());
                FirebaseInstanceId.c(firebaseInstance.b);
                firebaseInstance.e(Tokens.fromInstanceId(firebaseInstance.b)).addOnCompleteListener(new OnRegisterComplete(this));
            } else {
                try {
                    // Whether a token was saved before decides isNew; an empty saved value means a
                    // first registration.
                    String gcmid = (String) PrefsUtil.get("gcmid", "", String.class, ElroTix.getSharedPrefs().getPreferences());
                    if (TextUtils.isEmpty(gcmid)) {
                        updateUserInfo(token, true);
                    } else {
                        updateUserInfo(token, false);
                    }
                } catch (Exception e) {
                }
            }
        }

        return result;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onCancelled(Object result) {
        Boolean success = (Boolean) result;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
    }

    @Override
    public final void onProgressUpdate(Object... values) {
    }
}
