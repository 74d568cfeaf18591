/*
 * Forwards a NetworkRequest to JobInfo.Builder.setRequiredNetwork so a scheduled job waits for a
 * matching network.
 */
package com.ixvonix.lib;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoNetworkHelper {

  public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
    builder.setRequiredNetwork(request);
  }
}
