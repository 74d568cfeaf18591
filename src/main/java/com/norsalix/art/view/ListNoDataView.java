/*
 * Empty-state panel built from layout_no_data, with a title, a description and a retry text view
 * that acts as the button. Callers attach the retry action and recolor the text through the two
 * setters. Each construction logs one analytics event, so every inflation of this view is counted.
 */
package com.norsalix.art.view;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListNoDataView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final AppCompatTextView retryView;
    @NotNull
    public final AppCompatTextView titleView;
    @NotNull
    public final AppCompatTextView descriptionView;


    public ListNoDataView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_no_data, this, true);
        View view = findViewById(R.id.tv_try_again);
        this.retryView = (AppCompatTextView) view;
        view = findViewById(R.id.tv_title);
        this.titleView = (AppCompatTextView) view;
        view = findViewById(R.id.tv_description);
        this.descriptionView = (AppCompatTextView) view;
        // Logged once per instance, including each time a screen recreates this view.
        EventLogger.logEvent("Nodata_NetworkError_onCreate");
    }

    /**
     * The listener goes on the retry text view only, not on the whole panel.
     */
    public final void setButtonOnClickListener(@NotNull View.OnClickListener listener) {
        this.retryView.setOnClickListener(listener);
    }

    /**
     * Takes a resolved color value, not a resource id. It changes the title and description but
     * leaves the retry text unchanged.
     */
    public final void setTextColor(int textColor) {
        this.titleView.setTextColor(textColor);
        this.descriptionView.setTextColor(textColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
