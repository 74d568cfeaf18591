/*
 * Keeps animator entries keyed by state spec and tracks which registered animator is running. Each
 * animator passed to addAnimator gets the one shared end listener, which clears runningAnimator
 * when that same animator finishes.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnimatorRegistry {

    public final ArrayList<AnimatorEntry> entries = new ArrayList<>();

    @Nullable
    public ValueAnimator runningAnimator = null;

    public final AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
            // The identity check keeps an earlier animator that ends late from clearing a newer
            // animator that already holds the running slot.
            if (AnimatorRegistry.this.runningAnimator == animation) {
                AnimatorRegistry.this.runningAnimator = null;
            }
        }
    };

    public final void addAnimator(int[] stateSpec, ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(stateSpec, animator);
        // The listener is attached before the entry is stored, so an animator in the list always
        // reports its end here.
        animator.addListener(this.endListener);
        this.entries.add(entry);
    }

    public static final class AnimatorEntry {
        public AnimatorEntry(int[] specs, ValueAnimator animator) {
        }
    }
}
