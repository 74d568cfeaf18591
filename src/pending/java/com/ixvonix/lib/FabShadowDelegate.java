/*
 * Drives elevation for a FloatingActionButton through a StateListAnimator. h builds an elevation
 * and translationZ animation for each state set with createElevationAnimator; d fills the padding
 * rect under the same conditions that shouldAddPadding tests; c reports r's current elevation.
 * Several superclass hooks are left empty, so those calls do nothing here.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@RequiresApi
public final class FabShadowDelegate extends com.google.android.material.floatingactionbutton.d {

    public FabShadowDelegate(FloatingActionButton view, FloatingActionButton.b shadowCallback) {
        super(view, shadowCallback);
    }

    @Override
    public final float c() {
        return r.getElevation();
    }

    @Override
    public final void f() {
        l();
        throw null;
    }

    @Override
    public final void d(@NonNull Rect rect) {
        if (((FloatingActionButton.b) s).this$0.k) {
            super.d(rect);
        } else {
            // An inset is needed only when b is set and r's size dimension is negative; a size of
            // -12 gives (0 - -12) / 2 = 6 on each side, and otherwise every side is 0.
            boolean atLeastZeroForRect = (b && r.getSizeDimension() < 0) ? false : true;
            if (!atLeastZeroForRect) {
                int minCompatPadding = (0 - r.getSizeDimension()) / 2;
                rect.set(minCompatPadding, minCompatPadding, minCompatPadding, minCompatPadding);
            } else {
                rect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // A StateListAnimator uses the first state spec that matches the view's states, so the
        // order of the addState calls below sets their priority.
        final StateListAnimator stateListAnimator = new StateListAnimator();

        // Animate elevation
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d.x, createElevationAnimator(elevation, pressedTranslationZ));

        // y, z and A all use hoveredFocusedTranslationZ, while x alone uses pressedTranslationZ.
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d.y, createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d.z,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d.A,
                createElevationAnimator(elevation, hoveredFocusedTranslationZ));

        // For state B, elevation jumps at once and translationZ then eases to 0 over 100 ms, one
        // after the other. On API 24 and lower an extra 100 ms step first holds translationZ at
        // its current value, making the sequence 200 ms.
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(r, "elevation", new float[]{elevation}).setDuration(0));

        if (Build.VERSION.SDK_INT <= 24) {
            ObjectAnimator pressedZAnimator = ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, r.getTranslationZ());
            animators.add(pressedZAnimator.setDuration(100L));
        }

        ObjectAnimator translationZAnimator = ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, 0.0F);
        animators.add(translationZAnimator.setDuration(100L));
        set.playSequentially(animators.toArray(new Animator[0]));

        set.setInterpolator(com.google.android.material.floatingactionbutton.d.w);
        stateListAnimator.addState(com.google.android.material.floatingactionbutton.d.B, set);

        // C, added last, takes both elevation and translationZ to 0.
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d.C, createElevationAnimator(0.0F, 0.0F));
        r.setStateListAnimator(stateListAnimator);

        if (shouldAddPadding()) {
            l();
            throw null;
        }
    }

    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ)  {
        // Both animations start together: elevation is set instantly with a 0 ms duration while
        // translationZ animates over 100 ms. For example, (4, 8) sets elevation 4 at once and
        // moves translationZ to 8.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(r, "elevation", elevation);
        set.play(elevationAnimator.setDuration(0))
                .with(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, translationZ).setDuration(100L));

        set.setInterpolator(com.google.android.material.floatingactionbutton.d.w);

        return set;
    }

    @Override
    public final void e() {/*NOP*/}

    @Override
    public final void j() {/*NOP*/}

    @Override
    public final void k() {/*NOP*/}

    /**
     * True when s's this$0.k is set, or when b holds with a negative size dimension; these are
     * exactly the cases in which d does not set the all-zero rect.
     */
    public final boolean shouldAddPadding() {
        return ((FloatingActionButton.b) s).this$0.k ||
                (b && r.getSizeDimension() < 0);
    }

    @Override
    public final void g(int[] states) {/*NOP*/}
}
