/*
 * Receives the bitmap a Glide load delivers, stores it in the device gallery, and toasts the
 * outcome; a failed load and an exception while saving both end in the failure toast.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvonix.lib.ActivityTask;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.GalleryUtils;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;

/**
 * 勋章下载回调
 */
public final class BadgeBitmapSaveTarget extends CustomTarget {
    /**
     * Supplies the content resolver, strings and toast context.
     */
    public final Activity activity;

    public BadgeBitmapSaveTarget(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        super.onLoadFailed(drawable);
        ToastHelper.Companion.makeText(activity, R.string.toast_message_download_fail, 0).show();
    }

    /**
     * The resource must be a Bitmap, or the cast throws and the failure toast shows.
     */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        try {
            // The cast means activity must be an AppCompatActivity; the image is stored under the
            // title "Badge Quest".
            GalleryUtils.insertImage(((AppCompatActivity) activity).getContentResolver(), (Bitmap) resource, "Badge Quest", activity.getString(com.pubmatic.sdk.omsdk.R.string.app_name));
            // Reached only when insertImage returns without throwing.
            activity.runOnUiThread(new ActivityTask(activity, 1));
            ToastHelper.Companion.makeText(activity, R.string.toast_message_download_complete, 0).show();
        } catch (Exception e) {
            e.printStackTrace();

            // A failed cast or insert skips the success toast and is reported before the failure
            // toast.
            ErrorReporter.report(e);
            ToastHelper.Companion.makeText(activity, R.string.toast_message_download_fail, 0).show();
        }
    }

    /**
     * Nothing to release, since this target keeps no reference to the bitmap.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
