/*
 * Builds a settings row for choosing a skin. It inflates the same layout as the highlight-area
 * row, shows a picture and a check mark, and keeps the skin number it represents. Styleable values
 * are read by raw index: checked state at 0, picture at 1 and skin number at 2. Their defaults are
 * the gray highlight icon, unchecked and 0. Callers read getSkin to learn which skin a row means
 * and call setChecked to move the mark.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSkinItem extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView metaphorView;
    @NotNull
    public final AppCompatImageView checkedView;
    /**
     * This comes from attribute index 2, and is 0 when the attribute is absent. Nothing in this
     * class changes it after construction.
     */
    public int skin;

    private void setMetaphor(@DrawableRes int i) {
        this.metaphorView.setImageResource(i);
    }

    public final void setChecked(boolean z) {
        // GONE removes the hidden mark from layout entirely, not just from view.
        this.checkedView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public SettingsSkinItem(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");
        // This borrows the highlight-area layout, so that layout must keep image views with ids
        // iv_metaphor and iv_checked. Otherwise the null checks or casts below fail.
        LayoutInflater.from(context).inflate(R.layout.layout_settings_highlight_area_item, this, true);

        final View rawMetaphor = findViewById(R.id.iv_metaphor);
        Intrinsics.checkNotNullExpressionValue(rawMetaphor, "findViewById(R.id.iv_metaphor)");
        this.metaphorView = (AppCompatImageView) rawMetaphor;

        final View rawChecked = findViewById(R.id.iv_checked);
        Intrinsics.checkNotNullExpressionValue(rawChecked, "findViewById(R.id.iv_checked)");
        this.checkedView = (AppCompatImageView) rawChecked;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsSkinItem);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…yleable.SettingsSkinItem)");

        // These indices follow R.styleable.SettingsSkinItem, whose order differs from the
        // highlight-area styleable. Here 0 is the checked state and 1 the picture.
        setMetaphor(attributes.getResourceId(1, R.drawable.icon_settings_highlight_area_gray));
        setChecked(attributes.getBoolean(0, false));
        skin = attributes.getInteger(2, 0);
        attributes.recycle();
    }

    public final int getSkin() {
        return this.skin;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
