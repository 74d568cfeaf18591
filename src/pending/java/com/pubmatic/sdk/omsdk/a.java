/*
 * Task that starts the owner's adSession when one exists, logs its session id, and then calls
 * onOmidSessionInitialized on the owner's val$c. With no session it does nothing.
 */
package com.pubmatic.sdk.omsdk;

import com.iab.omid.library.pubmatic.adsession.AdSession;
import com.pubmatic.sdk.common.log.POBLog;

class a implements Runnable {

  public final POBNativeMeasurement$a a;

  public a(POBNativeMeasurement$a owner) {
    this.a = owner;
  }

  @Override
  public void run() {
    AdSession session = this.a.this$0.adSession;
    if (session != null) {
      session.start();
      POBLog.debug("OMSDK", "Ad session started : %s", this.a.this$0.adSession.getAdSessionId());
      this.a.val$c.onOmidSessionInitialized();
    }
  }
}
