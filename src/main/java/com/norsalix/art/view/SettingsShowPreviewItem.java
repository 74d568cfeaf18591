/*
 * Builds a settings row from an inflated layout with two images, configures it once from XML
 * attributes, and then lets callers toggle the check mark and read a preview flag. All setup
 * happens in the three-argument constructor. The other constructors reach it through the mask
 * constructor, which swaps in null attributes or style 0 as the mask bits require.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class SettingsShowPreviewItem extends ConstraintLayout {
    public final AppCompatImageView metaphorImage;
    public final AppCompatImageView checkedImage;
    public boolean showPreview;

    public SettingsShowPreviewItem(Context context) {
        this(context, null, 0, 6);
    }

    public SettingsShowPreviewItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public SettingsShowPreviewItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.layout_settings_show_preview_item, this, true);
        View metaphorView = findViewById(R.id.iv_metaphor);
        this.metaphorImage = (AppCompatImageView) metaphorView;
        View checkedView = findViewById(R.id.iv_checked);
        this.checkedImage = (AppCompatImageView) checkedView;
        // Index 1 supplies the image resource and falls back to the gray drawable when it is
        // absent. Index 0 sets the initial check state and index 2 the preview flag, and both
        // default to false. The array is recycled right after these reads, so nothing can be read
        // from it later.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsShowPreviewItem);
        setMetaphor(attributes.getResourceId(1, R.drawable.icon_settings_highlight_area_gray));
        setChecked(attributes.getBoolean(0, false));
        this.showPreview = attributes.getBoolean(2, false);
        attributes.recycle();
    }

    // Bits of mask mark which of attributeSet (2) and i (4) take their defaults.
    public SettingsShowPreviewItem(Context context, AttributeSet attributeSet, int i, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    private final void setMetaphor(int i) {
        this.metaphorImage.setImageResource(i);
    }

    public final boolean getShowPreview() {
        return this.showPreview;
    }

    public final void setChecked(boolean z) {
        // 0 is VISIBLE and 8 is GONE, so an unchecked row takes no space for the check mark.
        this.checkedImage.setVisibility(z ? 0 : 8);
    }
}
