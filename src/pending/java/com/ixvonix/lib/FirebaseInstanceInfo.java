package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class FirebaseInstanceInfo {
  public int cacheState;
  /**
   * Context used to look up package info when fetching the app version.
   */
  public final Context context;
  public String appVersionCode;
  public String appVersionName;
  public int pendingOperations = 0;

  /**
   * Returns the sender id: the configured one if present, otherwise the second part of an app id
   * of the form "1:...", or the app id itself when it has another form.
   */
  public static String getSenderId(FirebaseApp firebaseApp) {
    // Checked again before each read of the options.
    firebaseApp.checkNotDeleted();
    String gcmSenderId = firebaseApp.options.gcmSenderId;
    if (gcmSenderId != null) {
      return gcmSenderId;
    }
    firebaseApp.checkNotDeleted();
    String appId = firebaseApp.options.appId;
    // Ids not starting with "1:" are returned whole; a null app id throws NullPointerException.
    if (!appId.startsWith("1:")) {
      return appId;
    }
    // Example: "1:1234:android:ab" gives "1234"; "1:" splits to one part, since trailing empties
    // drop, and gives null.
    String[] apisplit = appId.split(":");
    if (apisplit.length < 2) {
      return null;
    }
    String sub = apisplit[1];
    if (sub.isEmpty()) {
      return null;
    }
    return sub;
  }

  public final PackageInfo getPackageInfo2(String pkgName) {
    try {
      return context.getPackageManager().getPackageInfo(pkgName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      String valueOf = String.valueOf(e);
      // 23 is the length of "Failed to find package "; the exception text is logged, not the
      // package name.
      Log.w("FirebaseInstanceId", new StringBuilder(valueOf.length() + 23).append("Failed to find package ").append(valueOf).toString());
      return null;
    }
  }

  /**
   * Cache the app version code and name from the Package Manager
   */
  public final synchronized void cacheAppVersion() {
    // If the package is missing, earlier cached values stay.
    PackageInfo packageInfo = getPackageInfo2(context.getPackageName());
    if (packageInfo != null) {
      appVersionCode = Integer.toString(packageInfo.versionCode);
      appVersionName = packageInfo.versionName;
    }
  }

  public FirebaseInstanceInfo(Context context) {
    this.context = context;
  }
}
