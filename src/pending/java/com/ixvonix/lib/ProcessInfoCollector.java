/*
 * Builds Crashlytics ProcessDetails for the running processes that share the app's uid, and for
 * the current process. getAppProcesses queries ActivityManager, keeps the processes with a
 * matching uid, and maps each one to details. A process is marked default when its name equals the
 * application's processName. getCurrentProcessDetails looks up its own pid in that list. When the
 * pid is not found, it builds a record through buildProcessDetails, taking the name from
 * getProcessName. A missing ActivityManager or a null process list yields an empty list, which
 * forces that fallback.
 */
package com.ixvonix.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Provides crash report details about the running processes that share the application's uid.
 */
public final class ProcessInfoCollector {
  @NotNull
  public static final ProcessInfoCollector INSTANCE = new ProcessInfoCollector();
  /** Provides information about the running processes with the application's uid. */
  @NotNull
  public static ArrayList getAppProcesses(@NotNull Context context) {
    int uid = context.getApplicationInfo().uid;
    String packageName = context.getApplicationInfo().processName;
    ActivityManager manager = null;
    Object obj = context.getSystemService("activity");
    if (obj instanceof ActivityManager) {
      manager = (ActivityManager) obj;
    }
    List appProcesses =
            (manager != null) ? manager.getRunningAppProcesses() : null;
    // A null list of running processes becomes an empty list, so the loops below simply do
    // nothing.
    if (appProcesses == null) appProcesses = EmptyList.INSTANCE;
    ArrayList processes = (ArrayList) CollectionsKt.toMutableList(appProcesses);
    ArrayList tmp = new ArrayList();
    Iterator it = processes.iterator();
    while (it.hasNext()) {
      Object element = it.next();
      if (((ActivityManager.RunningAppProcessInfo) element).uid == uid) {
        tmp.add(element);
      }
    }

    // collectionSizeOrDefault sizes the list from tmp, using 10 only when the argument is not a
    // Collection.
    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(tmp, 10));
    Iterator iterator = tmp.iterator();
    while (iterator.hasNext()) {
      ActivityManager.RunningAppProcessInfo process =
              (ActivityManager.RunningAppProcessInfo) iterator.next();
      result.add(
              CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                      .setProcessName(process.processName)
                      .setPid(process.pid)
                      .setImportance(process.importance)
                      .setDefaultProcess(Intrinsics.areEqual(process.processName, packageName))
                      .build());
    }
    return result;
  }

  public static CrashlyticsReport.Session.Event.Application.ProcessDetails buildProcessDetails(
      ProcessInfoCollector processInfoCollector,
      String processName,
      int pid,
      int importance,
      int defaultsMask) {
    int resolvedPid;
    // Bit 2 of defaultsMask replaces pid with 0, and bit 4 replaces importance with 0. The
    // fallback call passes 12 (8 | 4), so it keeps the pid and zeroes the importance.
    if ((defaultsMask & 2) != 0) {
      resolvedPid = 0;
    } else {
      resolvedPid = pid;
    }
    int resolvedImportance;
    if ((defaultsMask & 4) != 0) {
      resolvedImportance = 0;
    } else {
      resolvedImportance = importance;
    }
    // Calling getClass() throws NullPointerException when the collector is null.
    processInfoCollector.getClass();
    CrashlyticsReport.Session.Event.Application.ProcessDetails build =
        CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(resolvedPid)
            .setImportance(resolvedImportance)
            .setDefaultProcess(false)
            .build();
    return build;
  }

  /** Provides information about the current process. */
  @NotNull
  public CrashlyticsReport.Session.Event.Application.ProcessDetails getCurrentProcessDetails(
      @NotNull Context context) {
    int processId = android.os.Process.myPid();
    ArrayList processes = getAppProcesses(context);
    Iterator iterator = processes.iterator();
    Object result = null;
    Iterator iterator2 = iterator;
    // Resetting iterator2 reassigns the same iterator rather than restarting it, so the scan runs
    // once and stops at the first pid match.
    while (true) {
      boolean conditionStatus = iterator2.hasNext();
      boolean condition = false;
      if (conditionStatus) {
        Object element = iterator2.next();
        if (((CrashlyticsReport.Session.Event.Application.ProcessDetails) element).getPid()
            == processId) {
          condition = true;
        }
        if (condition) {
          result = element;
          break;
        }
        iterator2 = iterator;
      } else {
        break;
      }
    }
    CrashlyticsReport.Session.Event.Application.ProcessDetails processDetails =
        (CrashlyticsReport.Session.Event.Application.ProcessDetails) result;
    return processDetails != null
        ? processDetails
        : buildProcessDetails(this, getProcessName(), processId, 0, 12);
  }

    private String getProcessName() {
      String processName;

      // API 33 and later use Process.myProcessName. API 28 to 32 use Application.getProcessName,
      // with null turned into "". Older versions get "".
      if (Build.VERSION.SDK_INT >= 33) {
        processName = android.os.Process.myProcessName();
      } else if (Build.VERSION.SDK_INT >= 28) {
        processName = Application.getProcessName();
        if (processName == null) processName = "";
      } else {
        processName = "";
      }
      return processName;
    }
}
