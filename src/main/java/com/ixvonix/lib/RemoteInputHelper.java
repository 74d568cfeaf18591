/*
 * Passes the source and the intent to the platform RemoteInput call, swapping them into its
 * intent-first order.
 */
package com.ixvonix.lib;

import android.app.RemoteInput;
import android.content.Intent;

public final class RemoteInputHelper {
    public static void setResultsSource(int source, Intent intent) {
        RemoteInput.setResultsSource(intent, source);
    }
}
