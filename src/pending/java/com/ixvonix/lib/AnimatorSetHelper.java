/*
 * Plays a list of animators together, after first adding an idle animator that lasts as long as
 * the latest-ending one.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnimatorSetHelper {
    public static void playTogether(@NonNull AnimatorSet animatorSet, @NonNull ArrayList arrayList) {
        int size = arrayList.size();
        long maxEnd = 0;
        // Each child ends at its start delay plus its duration: children of 100+300 and 0+200 give
        // 400. An empty list gives 0.
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            maxEnd = Math.max(maxEnd, animator.getDuration() + animator.getStartDelay());
        }
        // An idle animator lasting until the latest child ends keeps the set running that long.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(maxEnd);
        // Inserted at the front of the caller's own list, so that list grows by one.
        arrayList.add(0, spacer);
        animatorSet.playTogether(arrayList);
    }
}
