/*
 * Forwards each new token from TokenProvider to its FirebaseMessaging instance through method e.
 */
package com.ixvonix.lib;

import com.google.firebase.messaging.FirebaseMessaging;

public final class NewTokenListener implements TokenProvider.TokenListener {
  public final FirebaseMessaging messaging;

  public NewTokenListener(FirebaseMessaging firebaseMessaging) {
    this.messaging = firebaseMessaging;
  }

  @Override // TokenProvider.TokenListener
  public final void onNewToken(String str) {
    com.google.firebase.messaging.a staticField = FirebaseMessaging.l;
    messaging.e(str);
  }
}
