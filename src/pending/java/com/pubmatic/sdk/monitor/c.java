/*
 * Task that passes the data's "body" string, or an empty string when it is missing, to the static
 * POBMonitorWebView.a method.
 */
package com.pubmatic.sdk.monitor;

import org.json.JSONObject;

class c implements Runnable {

  public final POBMonitorWebView.c b;
  public final JSONObject a;

  public c(POBMonitorWebView.c owner, JSONObject data) {
    this.b = owner;
    this.a = data;
  }

  @Override
  public void run() {
    POBMonitorWebView.a(this.b.a, this.a.optString("body", ""));
  }
}
