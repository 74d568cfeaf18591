/*
 * Web view string value callback that ignores the value it receives.
 */
package com.pubmatic.sdk.monitor;

import android.webkit.ValueCallback;

class b implements ValueCallback<String> {

  public final POBMonitorWebView$b a;

  public b(POBMonitorWebView$b owner) {
    this.a = owner;
  }

  @Override
  public void onReceiveValue(String str) {}
}
