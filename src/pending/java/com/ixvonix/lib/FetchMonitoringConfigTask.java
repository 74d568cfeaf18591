/*
 * Builds a GraphRequest for the Facebook application id, with a fields=monitoring_config bundle,
 * and passes any JSON object in the call's result to MonitoringConfigStore.applyConfig. If
 * something is thrown, it goes to CrashShieldHelper instead of escaping run. Once isMarkedCrashed
 * reports true for this instance, run returns at once.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class FetchMonitoringConfigTask implements Runnable {

    @Override
    public final void run() {
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return;
        }
        try {
            Bundle params = new Bundle();
            params.putString("fields", "monitoring_config");
            GraphRequest gr =
                    GraphRequest.m(FacebookSdk.getApplicationId());
            gr.i = true;
            gr.e = params;
            JSONObject result = gr.d().b_3;
            if (result != null) {
                MonitoringConfigStore.applyConfig(result);
            }
        } catch (Throwable e) {
            CrashShieldHelper.reportCrash(this, e);
        }
    }
}
