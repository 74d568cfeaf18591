/*
 * Collects install-referrer data on a worker thread, stores it on the shared SdkContext and ends
 * with SdkContext.onReferrersCollected(startTime). A content-provider query runs first and fills
 * owner.facebookReferrer synchronously. Then ReferrerProviderSetup.fetchReferrer, an
 * InstallReferrerClient connection and a reflectively loaded client are started; the last two
 * share a latch that run waits on for up to three seconds. When SdkContext.instance is null
 * nothing runs and no completion is reported; with referrers disabled, completion is reported at
 * once.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class InstallReferrerFetcher implements Runnable {
    public final SdkContext owner;
    public final long startTime;

    public InstallReferrerFetcher(long startTime, SdkContext owner) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        SdkContext instance = SdkContext.instance;
        if (instance != null) {
            SdkContext owner = this.owner;
            if (owner.referrerEnabled) {
                Context context = owner.context;
                ReferrerFallback fallback = new ReferrerFallback(owner);
                if (context == null) {
                    owner.facebookReferrer = null;
                } else {
                    // The app id comes from the singleton's config and forms the path of the
                    // provider URI; an empty id skips the query.
                    String appId = instance.config.appId;
                    if (StringUtil.isEmpty(appId)) {
                        owner.facebookReferrer = null;
                    } else {
                        Cursor cursor = null;

                        try {
                            String[] projection = new String[]{"install_referrer", "is_ct", "actual_timestamp"};
                            String authority = "com.facebook.katana.provider.InstallReferrerProvider";
                            PackageManager packageManager = context.getPackageManager();
                            Uri uri = null;
                            // Two provider authorities are tried in order, and the second is
                            // resolved only when the first is not installed; when neither
                            // resolves, uri stays null and the result is cleared.
                            if (packageManager.resolveContentProvider(authority, 0) != null) {
                                uri = Uri.parse(String.format("content://%s/%s", authority, appId));
                            } else {
                                packageManager = context.getPackageManager();
                                authority = "com.instagram.contentprovider.InstallReferrerProvider";
                                ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, 0);
                                if (providerInfo != null) {
                                    uri = Uri.parse(String.format("content://%s/%s", authority, appId));
                                }
                            }

                            if (uri == null) {
                                owner.facebookReferrer = null;
                            } else {
                                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                                if (cursor == null) {
                                    owner.facebookReferrer = null;
                                } else if (!cursor.moveToFirst()) {
                                    cursor.close();
                                    owner.facebookReferrer = null;
                                } else {
                                    int referrerIndex = cursor.getColumnIndex("install_referrer");
                                    int timestampIndex = cursor.getColumnIndex("actual_timestamp");
                                    int isCtIndex = cursor.getColumnIndex("is_ct");
                                    String referrer = null;
                                    // Type 3 is Cursor.FIELD_TYPE_STRING, so a missing or non-text
                                    // column keeps its default: null for the referrer, or -1 for
                                    // the timestamp and is_ct.
                                    if (referrerIndex != -1 && cursor.getType(referrerIndex) == 3) {
                                        referrer = cursor.getString(referrerIndex);
                                    }

                                    int timestamp = -1;
                                    if (timestampIndex != -1 && cursor.getType(timestampIndex) == 3) {
                                        // Non-numeric text makes parseInt throw, and the catch
                                        // below then clears the whole result, including a referrer
                                        // already read; for example, a timestamp of abc leaves
                                        // facebookReferrer null.
                                        timestamp = Integer.parseInt(cursor.getString(timestampIndex));
                                    }

                                    int isCt;
                                    if (isCtIndex != -1 && cursor.getType(isCtIndex) == 3) {
                                        isCt = Integer.parseInt(cursor.getString(isCtIndex));
                                    } else {
                                        isCt = -1;
                                    }

                                    // The map always carries all three keys, with the integers
                                    // boxed, and null or -1 marking values that were absent.
                                    HashMap referrerData = new HashMap();
                                    referrerData.put("facebook_install_referrer", referrer);
                                    referrerData.put("facebook_actual_timestamp", timestamp);
                                    referrerData.put("facebook_is_ct", isCt);
                                    owner.facebookReferrer = referrerData;
                                }
                            }
                        } catch (Exception e) {
                            fallback.owner.facebookReferrer = null;
                        } finally {
                            // Closes the cursor on every exit from the try, including the
                            // exception path.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }

                owner = this.owner;
                owner.getClass();
                new ReferrerProviderSetup();
                // This source gets only a ReferrerParamsListener, not the latch created below, so
                // the wait at the end does not cover it.
                ReferrerProviderSetup.fetchReferrer(owner.context, new ReferrerParamsListener(owner));
                owner = this.owner;
                long startTime = this.startTime;
                owner.getClass();
                Logger4 logger = StringUtil.logger;
                long currentTimeMillis = System.currentTimeMillis();
                // One count for the Google Play referrer, one for the reflective client
                CountDownLatch latch = new CountDownLatch(2);
                new GoogleReferrerLogger();
                Context googleContext = owner.context;
                // The latch reaches only LatchCallback and MapResultCallback, so only code behind
                // them can release it; if they do not count down twice, the await below lasts its
                // full three seconds.
                LatchCallback latchCallback = new LatchCallback(owner, latch, currentTimeMillis);

                try {
                    InstallReferrerClient.a builder = new InstallReferrerClient.a(googleContext);
                    ReferrerClient googleClient = builder.a();
                    googleClient.startConnection(new GoogleReferrerListener(googleClient, latchCallback, googleContext));
                } catch (Throwable e) {
                    GoogleReferrerLogger.logger.warn("google: failed to get referrer value");
                }

                Context referrerContext = owner.context;
                MapResultCallback mapCallback = new MapResultCallback(owner, latch);
                ReferrerCallbackWrapper callbackWrapper = new ReferrerCallbackWrapper(mapCallback);
                ReflectiveReferrerClient referrerClient = new ReflectiveReferrerClient(referrerContext, callbackWrapper);
                if (referrerContext == null) {
                    ReflectiveReferrerClient.logger.warn("context can not be null");
                    // A null context reports a null referrer straight away instead of trying to
                    // build the client.
                    callbackWrapper.onReferrer(null);
                } else {
                    Object client;
                    try {
                        String className = referrerClient.packageName + ".InstallReferrerClient";
                        Class[] parameterTypes = {Context.class};
                        Object[] arguments = {referrerContext};
                        // Calls the static newBuilder(Context) and then build() on the class named
                        // by packageName plus .InstallReferrerClient, by reflection; any failure
                        // becomes a logged error and a null client, which the next step reports as
                        // a null referrer.
                        client = ReflectionUtils.invokeMethod(ReflectionUtils.invokeClassMethod(Class.forName(className), null, "newBuilder", parameterTypes, arguments), "build", null);
                    } catch (Throwable e) {
                        ReflectiveReferrerClient.logger.error("could not create install referrer client %s", e.getMessage());
                        client = null;
                    }
                    referrerClient.client = client;
                    if (client == null) {
                        referrerClient.callback.onReferrer(null);
                    } else {
                        Class listenerClass;
                        try {
                            listenerClass = Class.forName(referrerClient.packageName + ".InstallReferrerStateListener");
                        } catch (Exception e) {
                            ReflectiveReferrerClient.logger.error("getInstallReferrerStateListenerClass %s", e.getMessage());
                            listenerClass = null;
                        }
                        if (listenerClass == null) {
                            referrerClient.callback.onReferrer(null);
                        } else {
                            Object listenerProxy;
                            try {
                                // A dynamic proxy implements the listener interface, which is
                                // found by name at runtime, with referrerClient as its invocation
                                // handler, so each listener callback is routed to referrerClient.
                                listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, referrerClient);
                            } catch (Exception e) {
                                ReflectiveReferrerClient.logger.error("InstallReferrer proxy exception %s", e.getMessage());
                                listenerProxy = null;
                            }
                            if (listenerProxy == null) {
                                referrerClient.callback.onReferrer(null);
                            } else {
                                try {
                                    ReflectionUtils.invokeMethod(referrerClient.client, "startConnection", new Class[]{listenerClass}, listenerProxy);
                                } catch (Exception e) {
                                    // Unlike the earlier failures, a startConnection error is only
                                    // logged, and no null referrer is reported.
                                    ReflectiveReferrerClient.logger.error("startConnection error %s", e.getMessage());
                                }
                            }
                        }
                    }
                }

                try {
                    // The await result is ignored, so a timeout and a full count-down both go on
                    // to the completion call; an interrupt is only logged before going on.
                    latch.await(3L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    SdkContext.logger.info("InterruptedException!");
                }

                SdkContext.onReferrersCollected(startTime);
            } else {
                // With referrers disabled, no source is queried and completion is reported at once
                // with the same start time.
                SdkContext.onReferrersCollected(this.startTime);
            }
        }
    }
}
