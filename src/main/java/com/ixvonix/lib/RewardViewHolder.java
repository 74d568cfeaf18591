/*
 * Plain holder for a reward popup's state: its title, message, icon and image views, main and
 * content layouts, the hosting activity, an anchor view, a finish listener and a dismissed flag.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public final class RewardViewHolder {

    public AppCompatTextView tvMessage;
    public AppCompatTextView tvTitle;
    public AppCompatImageView ivIcon;
    public AppCompatImageView ivImage;
    public ConstraintLayout layoutMain;

    /**
     * Held weakly so this holder does not keep the activity from being garbage collected.
     */
    @Nullable
    public WeakReference<Activity> activityRef;

    @Nullable
    public View anchorView;

    @Nullable
    public OnFinishListener listener;

    public boolean dismissed = false;

    public ConstraintLayout layoutContent;
    public interface OnFinishListener {
        void onFinish();
    }
}
