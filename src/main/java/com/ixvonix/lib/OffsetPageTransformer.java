/*
 * ViewPager2 page transformer that shifts each page against its scroll position. When the page
 * fade flag is on, it also dims pages away from the centre.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.fragment.EventListFragment;

public final class OffsetPageTransformer implements ViewPager2.PageTransformer {
    public final float offset;

    public OffsetPageTransformer(float f) {
        this.offset = f;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float f) {
        String tag = EventListFragment.TAG;
        // Position f is 0 for the centred page and ±1 one page away, so translating by -offset * f
        // pulls the neighbouring pages toward the centre.
        page.setTranslationX((-this.offset) * f);
        if (((Boolean) FeatureFlags.pageFadeEnabled.getValue()).booleanValue()) {
            // Alpha falls linearly from 1 at f = 0 to 0.5 at f = ±1 and stays at 0.5 beyond. For
            // example, f = -0.5 gives 0.5 * 0.5 + 0.5 = 0.75.
            if (f < -1.0f || f > 1.0f) {
                page.setAlpha(0.5f);
            } else if (f <= 0.0f) {
                page.setAlpha(((f + 1) * 0.5f) + 0.5f);
            } else {
                page.setAlpha(((1 - f) * 0.5f) + 0.5f);
            }
        }
    }
}
