/*
 * Full-screen ad screen that reads its ad id from the launching intent under the key extra_ad_id
 * and, when destroyed, reports the close to AdController.INSTANCE. The Context for that report is
 * the one in ContextHolder's weak reference if it is still alive, else the application context;
 * with neither, onDestroy throws NullPointerException. A subclass turns the report off by
 * overriding shouldRecordClose to return false.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.BaseAdActivity;
import com.ixvonix.lib.ContextHolder;
import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;

/**
 * 全屏广告Activity
 */
public class FullScreenAdActivity extends BaseAdActivity {
    public String adId;

    public static Intent createIntent(Activity activity, String adId) {
        Intent intent = new Intent(
                activity, FullScreenAdActivity.class);
        intent.putExtra("extra_ad_id", adId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so adId is already set while the base class's onCreate
        // runs.
        adId = getIntent().getStringExtra("extra_ad_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shouldRecordClose()) {
            AdController adManager = AdController.INSTANCE;
            // 优先使用保存的Context，否则使用Application的Context
            WeakReference<Context> contextRef = ContextHolder.contextRef;
            Context context;
            if (contextRef == null || (context = contextRef.get()) == null) {
                context = PaintingApplication.getAppContext();
                if (context == null) {
                    throw new NullPointerException();
                }
            }
            // The report happens after super.onDestroy, and its last argument is always false from
            // this class.
            adManager.notifyAdClosed(context, adId, false);
        }
    }

    public boolean shouldRecordClose() {
        return true;
    }
}
