/*
 * Takes a bitmap, passes it with the activity's content resolver, the text "Badge event" and the
 * app name to FileUtils2.insertImage, then posts a SwitchRunnable to the UI thread.
 * DownloadFinishBannerCoroutine passes this callback to loadPoster as its success path.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonix.lib.FileUtils2;
import com.ixvonix.lib.SwitchRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeBitmapSaveCallback extends Lambda implements Function1 {
    public final /* synthetic */ Activity activity;

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The cast needs the captured activity to be an AppCompatActivity; any other Activity
        // throws ClassCastException before anything is saved.
        FileUtils2.insertImage(((AppCompatActivity) this.activity).getContentResolver(), bitmap, "Badge event", this.activity.getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.app_name));
        Activity activity = this.activity;
        // The runnable goes through runOnUiThread, so it reaches the main thread whichever thread
        // delivered the bitmap.
        activity.runOnUiThread(new SwitchRunnable(activity, 1));
        return Unit.INSTANCE;
    }

    public BadgeBitmapSaveCallback(Activity activity) {
        super(1);
        this.activity = activity;
    }
}
