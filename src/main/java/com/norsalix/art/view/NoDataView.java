/*
 * An empty-state panel that inflates view_no_data into itself and exposes its title, subtitle and
 * button text views. The constructor looks up the three children once and keeps them in final
 * fields. setTitleAndSubtitle and setButtonOnClickListener then act on those references. The
 * button gets the bg_no_data_button background only when FeatureFlags.isButtonBackgroundEnabled()
 * is true at construction time.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.FeatureFlags;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NoDataView extends ConstraintLayout {
    @NotNull
    public final AppCompatTextView titleView;
    @NotNull
    public final AppCompatTextView subtitleView;
    @NotNull
    public final AppCompatTextView buttonView;

    public NoDataView(@NotNull Context context, @Nullable AttributeSet attrs2) {
        super(context, attrs2, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot set to true, the inflated views become children of this layout, so the
        // findViewById calls on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true);
        View tv_no_data_title = findViewById(R.id.tv_no_data_title);
        // If the id is missing, construction fails with an exception. If the view is not an
        // AppCompatTextView, the cast below throws.
        Intrinsics.checkNotNullExpressionValue(tv_no_data_title, "findViewById(R.id.tv_no_data_title)");
        this.titleView = (AppCompatTextView) tv_no_data_title;
        View tv_no_data_subtitle = findViewById(R.id.tv_no_data_subtitle);
        Intrinsics.checkNotNullExpressionValue(tv_no_data_subtitle, "findViewById(R.id.tv_no_data_subtitle)");
        this.subtitleView = (AppCompatTextView) tv_no_data_subtitle;
        View tv_no_data_button = findViewById(R.id.tv_no_data_button);
        Intrinsics.checkNotNullExpressionValue(tv_no_data_button, "findViewById(R.id.tv_no_data_button)");
        this.buttonView = (AppCompatTextView) tv_no_data_button;
        if (FeatureFlags.isButtonBackgroundEnabled()) {
            buttonView.setBackgroundResource(R.drawable.bg_no_data_button);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setTitleAndSubtitle(int titleRes, int subtitleRes){
        // A resource id of 0 or less leaves that text unchanged. For example,
        // setTitleAndSubtitle(someTitle, 0) replaces only the title.
        if (titleRes > 0) {
            titleView.setText(getContext().getString(titleRes));
        }
        if (subtitleRes > 0) {
            subtitleView.setText(getContext().getString(subtitleRes));
        }
    }

    public final void setButtonOnClickListener(@NotNull View.OnClickListener listener){
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener goes on the button child alone, not on the whole panel.
        buttonView.setOnClickListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }
}
