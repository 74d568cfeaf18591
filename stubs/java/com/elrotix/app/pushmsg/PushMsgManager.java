// Stand-in for the ElroTix push SDK's message manager (com.elrotix.app.pushmsg.PushMsgManager). The real
// manager stores push messages in the SDK's own database and shows them as notifications; that store and
// its models are not served, so this one accepts each action and drops it: no message is registered or
// shown.
package com.elrotix.app.pushmsg;

import android.content.Context;
import android.os.Bundle;

public class PushMsgManager {
    private PushMsgManager() {
    }

    /** Registers nothing (the real one registers an unlock receiver). */
    public static void init(Context context) {
    }

    /** Accepts "action_reg_msg" (a message's JSON under "msg") and "action_check_saved_message"; drops both. */
    public static void onAction(String act, Bundle extra) {
    }

    /** Nothing is stored, so there is nothing to check. */
    public static synchronized void onCheckSavedMessage() {
    }
}
