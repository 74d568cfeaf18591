/*
 * Builds a settings row that inflates its own layout, can play a Lottie animation as its picture,
 * and shows a check mark when selected. Its XML attributes give the animation file, the folder of
 * the animation's images, a boolean animEffect value the row stands for, and whether a skin
 * applies. The constructor reads them once and starts the animation only when both strings are
 * given. It then leaves the row unchecked. Callers move the mark with setChecked and read the
 * stored values through the getters.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAnimEffectItem extends ConstraintLayout {
    /**
     * This is the value the row represents, read from effectAnim with a default of false. There is
     * no setter, so only direct field writes change it afterwards.
     */
    public boolean animEffect;
    @NotNull
    public final AppCompatImageView checkedView;
    public boolean applySkin = true;

    public SettingsAnimEffectItem(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching to this (true) puts the layout's children inside the row, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_settings_anim_effect_item, this, true);

        final View rawMetaphor = findViewById(R.id.iv_metaphor);
        Intrinsics.checkNotNullExpressionValue(rawMetaphor, "findViewById(R.id.iv_metaphor)");
        final LottieAnimationView metaphorView = (LottieAnimationView) rawMetaphor;

        final View rawChecked = findViewById(R.id.iv_checked);
        Intrinsics.checkNotNullExpressionValue(rawChecked, "findViewById(R.id.iv_checked)");
        this.checkedView = (AppCompatImageView) rawChecked;

        // Every attribute read happens before the recycle at the end. The TypedArray must not be
        // touched after that.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsAnimEffectItem);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…e.SettingsAnimEffectItem)");

        // The animation file and its image folder. A missing attribute becomes an empty string.
        String animFile = attributes.getString(R.styleable.SettingsAnimEffectItem_effectAnimFile);
        String str = "";
        if (animFile == null) {
            animFile = str;
        }
        String animDir = attributes.getString(R.styleable.SettingsAnimEffectItem_effectAnimDir);
        if (animDir == null) {
            animDir = str;
        }
        // Both strings must be non-empty. A file without a folder, or a folder without a file,
        // leaves the Lottie view without an animation and not playing.
        if (animFile.length() > 0) {
            if (animDir.length() > 0) {
                metaphorView.setAnimation(animFile);
                metaphorView.setImageAssetsFolder(animDir);
                metaphorView.playAnimation();
            }
        }
        animEffect = attributes.getBoolean(R.styleable.SettingsAnimEffectItem_effectAnim, false);
        applySkin = attributes.getBoolean(R.styleable.SettingsAnimEffectItem_effectApplySkin, true);
        // Rows always start unchecked here, whatever the XML says. The owner has to mark the
        // selected row afterwards.
        setChecked(false);
        attributes.recycle();
    }

    public final boolean getApplySkin() {
        return this.applySkin;
    }

    public final void setApplySkin(boolean z) {
        this.applySkin = z;
    }

    public final boolean getAnimEffect() {
        return this.animEffect;
    }

    public final void setChecked(boolean z) {
        // GONE rather than INVISIBLE, so a hidden mark takes no space in the row's layout.
        this.checkedView.setVisibility(z ? View.VISIBLE : View.GONE);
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
