/*
 * Builds a settings row for one highlight pattern: an inflated layout with a picture and a check
 * mark. The constructor reads four styleable values by raw index: applySkin at 0, initial checked
 * state at 1, picture drawable at 2 and pattern number at 3. The pattern number and applySkin stay
 * on the row for callers. setChecked shows or hides the mark as the selection changes.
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

public final class SettingsHighlightAreaItem extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView metaphorView;
    @NotNull
    public final AppCompatImageView checkedView;
    /**
     * This is the pattern this row stands for. It defaults to 3 when the attribute is absent.
     */
    public int highlightPattern;

    /**
     * Called only from the constructor, with the drawable id read from index 2.
     */
    private void setMetaphor(@DrawableRes int i) {
        this.metaphorView.setImageResource(i);
    }

    public final void setChecked(boolean z) {
        this.checkedView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public final boolean getApplySkin() {
        return this.applySkin;
    }

    public final void setApplySkin(boolean z) {
        this.applySkin = z;
    }

    public final int getHighlightPattern() {
        return this.highlightPattern;
    }

    /**
     * Although declared after the methods, this initializer runs before the constructor body. The
     * value read at index 0 therefore replaces this default.
     */
    public boolean applySkin = true;

    public SettingsHighlightAreaItem(@NotNull Context context, @Nullable AttributeSet attrs) {
        // The four-argument ConstraintLayout constructor is called with no default style attribute
        // and no style resource.
        super(context, attrs, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_settings_highlight_area_item, this, true);

        final View rawMetaphor = findViewById(R.id.iv_metaphor);
        Intrinsics.checkNotNullExpressionValue(rawMetaphor, "findViewById(R.id.iv_metaphor)");
        this.metaphorView = (AppCompatImageView) rawMetaphor;

        final View rawChecked = findViewById(R.id.iv_checked);
        Intrinsics.checkNotNullExpressionValue(rawChecked, "findViewById(R.id.iv_checked)");
        this.checkedView = (AppCompatImageView) rawChecked;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsHighlightAreaItem);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…ettingsHighlightAreaItem)");

        // These raw indices must match the attribute order of
        // R.styleable.SettingsHighlightAreaItem, or values land in the wrong places. Absent
        // attributes fall back to the gray icon, unchecked, pattern 3 and skin applied.
        setMetaphor(attributes.getResourceId(2, R.drawable.icon_settings_highlight_area_gray));
        setChecked(attributes.getBoolean(1, false));
        highlightPattern = attributes.getInteger(3, 3);
        applySkin = attributes.getBoolean(0, true);
        attributes.recycle();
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
