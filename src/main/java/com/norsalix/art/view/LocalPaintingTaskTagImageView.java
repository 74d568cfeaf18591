/*
 * Tag image view that chooses margins for its tag drawable according to the active tag style flag.
 * applyTagLayout checks the flags in a fixed order: disabled margins, primary, card store,
 * alternate, then secondary. Only the primary and secondary styles call setTagMargins. Under those
 * two, tag_new gets 2, 2, 0 and any other drawable gets 0, 0, 0. When no flag matches, the margins
 * are left as they were.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixvonix.lib.FeatureFlags;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalPaintingTaskTagImageView extends PaintingTaskTagImageView {

    public LocalPaintingTaskTagImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

    }

    // Not meant to be used; always throws.
    public LocalPaintingTaskTagImageView() {
        super(null, null);
        throw null;
    }

    @Override
    public final void applyTagLayout(int drawableId) {
        // Checked first, so disabled margins win even when a style flag is also on.
        if (FeatureFlags.isTagMarginsDisabled()) {
            return;
        }
        if (FeatureFlags.isPrimaryTagStyle()) {
            // The outer and inner switches together reduce to one rule: tag_new gives
            // setTagMargins(2, 2, 0), and the music mark, the listed tags and any other id give 0,
            // 0, 0.
            switch (drawableId) {
                case R.drawable.img_mark_music:
                    setTagMargins(0, 0, 0);
                    break;
                default:
                    switch (drawableId) {
                        case R.drawable.tag_hot:
                        case R.drawable.tag_special:
                        case R.drawable.tag_vip:
                        case R.drawable.tag_wallpaper:
                        case R.drawable.tag_gift:
                        case R.drawable.tag_featured:
                            setTagMargins(0, 0, 0);
                            break;
                        case R.drawable.tag_new:
                            setTagMargins(2, 2, 0);
                            break;
                        default:
                            setTagMargins(0, 0, 0);
                            break;
                    }
            }
        } else if (FeatureFlags.isCardStoreStyle()) {
            // no tag margins for this style
        } else if (FeatureFlags.isAlternateTagStyle()) {
            // no tag margins for this style
        } else if (FeatureFlags.isSecondaryTagStyle()) {
            // Same mapping as the primary branch; for example, a tag_new drawable here also calls
            // setTagMargins(2, 2, 0).
            switch (drawableId) {
                case R.drawable.img_mark_music:
                    setTagMargins(0, 0, 0);
                    break;
                default:
                    switch (drawableId) {
                        case R.drawable.tag_hot:
                        case R.drawable.tag_special:
                        case R.drawable.tag_vip:
                        case R.drawable.tag_wallpaper:
                        case R.drawable.tag_gift:
                        case R.drawable.tag_featured:
                            setTagMargins(0, 0, 0);
                            break;
                        case R.drawable.tag_new:
                            setTagMargins(2, 2, 0);
                            break;
                        default:
                            setTagMargins(0, 0, 0);
                            break;
                    }
            }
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
