/*
 * Task that appends the held JSON object to the owner's webView. It does nothing when that webView
 * is null.
 */
package com.pubmatic.sdk.monitor;

import org.json.JSONObject;

class a implements Runnable {

  public final POBMonitor$c b;
  public final JSONObject a;

  public a(POBMonitor$c owner, JSONObject data) {
    this.b = owner;
    this.a = data;
  }

  @Override
  public void run() {
    if (this.b.this$0.webView != null) {
      this.b.this$0.webView.appendData(this.a);
    }
  }
}
