/*
 * Lays out a ranking banner from an inflated layout and keeps its background image and four text
 * views in fields for callers to fill. The constructor also builds the two mask images at the
 * banner's left and right edges. Each mask is decoded from a drawable and has its corners rounded
 * by a 10 dp radius. The two rounding calls pass mirrored boolean pairs, so the left and right
 * masks are rounded on opposite sides.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.BitmapTransforms;
import com.ixvonix.lib.DensityUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankingBannerView extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView bgImageView;
    @NotNull
    public final AppCompatTextView titleView;
    @NotNull
    public final AppCompatTextView subtitleView;
    /**
     * Both time views are exposed for callers to fill; this class leaves them as the layout
     * defines them.
     */
    @NotNull
    public final AppCompatTextView updateTimeView;
    @NotNull
    public final AppCompatTextView timeView;

    public RankingBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_ranking_banner, this, true);
        View view = findViewById(R.id.iv_bg);
        this.bgImageView = (AppCompatImageView) view;
        AppCompatImageView iconImageView = (AppCompatImageView) findViewById(R.id.iv_icon);
        View titleView = findViewById(R.id.tv_title);
        this.titleView = (AppCompatTextView) titleView;
        View subtitleView = findViewById(R.id.tv_subtitle);
        this.subtitleView = (AppCompatTextView) subtitleView;
        View updateTimeView = findViewById(R.id.tv_update_time);
        this.updateTimeView = (AppCompatTextView) updateTimeView;
        View timeView = findViewById(R.id.tv_time);
        this.timeView = (AppCompatTextView) timeView;
        View maskLeftView = findViewById(R.id.iv_mask_left);
        AppCompatImageView maskLeftImageView = (AppCompatImageView) maskLeftView;
        View maskRightView = findViewById(R.id.iv_mask_right);
        AppCompatImageView maskRightImageView = (AppCompatImageView) maskRightView;
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.img_ranking_mask_left);
        // The 10 dp radius is truncated to whole pixels, e.g. a density of 2.75 gives 27.5, which
        // becomes 27.
        Bitmap bitmap3 = BitmapTransforms.roundCorners(decodeResource, (int) DensityUtils.dpToPx(10.0f), true, false);
        // The decoded source is recycled once the rounded result exists, so it must not be drawn
        // or reused after this line.
        decodeResource.recycle();
        maskLeftImageView.setBackground(new BitmapDrawable(getResources(), bitmap3));
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.img_ranking_mask_right);
        // Same as the left mask, but with the two flags swapped.
        Bitmap bitmap4 = BitmapTransforms.roundCorners(decodeResource2, (int) DensityUtils.dpToPx(10.0f), false, true);
        decodeResource2.recycle();
        // The result is set as the background rather than the image, so it fills the mask view's
        // bounds.
        maskRightImageView.setBackground(new BitmapDrawable(getResources(), bitmap4));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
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
