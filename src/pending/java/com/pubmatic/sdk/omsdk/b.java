/*
 * Task that starts the owner's adSession when one exists. It calls onOmidSessionInitialized on the
 * owner's val$c first and logs the session id afterwards. Without a session nothing happens.
 */
package com.pubmatic.sdk.omsdk;

import com.iab.omid.library.pubmatic.adsession.AdSession;
import com.pubmatic.sdk.common.log.POBLog;

class b implements Runnable {

  public final com.pubmatic.sdk.omsdk.POBVideoMeasurement$a a;

  public b(com.pubmatic.sdk.omsdk.POBVideoMeasurement$a owner) {
    this.a = owner;
  }

  @Override
  public void run() {
    AdSession session = this.a.this$0.adSession;
    if (session != null) {
      session.start();
      this.a.val$c.onOmidSessionInitialized();
      POBLog.debug("OMSDK", "Ad session started : %s", this.a.this$0.adSession.getAdSessionId());
    }
  }
}
