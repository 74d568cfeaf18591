package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the daily picture result dialog (dialog_daily_image_painting_result_layout).
 */
public final class DailyImageResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivContent;
    public final AppCompatTextView tvGot;

    /**
     * Stores the views as passed, with no checks; the fields are final, so a binding keeps these
     * views for its lifetime.
     */
    public DailyImageResultBinding(ConstraintLayout rootView, ImageView ivClose, ImageView ivContent, AppCompatTextView tvGot) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivContent = ivContent;
        this.tvGot = tvGot;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
