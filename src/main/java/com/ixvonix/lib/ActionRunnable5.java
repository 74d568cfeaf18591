/*
 * Runs one deferred step for a collect-animation fragment: it moves the fragment's container to
 * the coordinates stored in its location array and, unless the flag is set, makes the container
 * visible. Every kind value takes the same path, since the switch has only a default branch.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.activity.fragment.CollectAnimationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable5 implements Runnable {
    // Selects which action runs on the target.
    public final int kind;

    public final Object target;

    public final boolean flag;

    public ActionRunnable5(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run(){
        switch (this.kind) {
            default: {
                CollectAnimationFragment fragment = (CollectAnimationFragment) this.target;
                boolean flag = this.flag;
                String tag = CollectAnimationFragment.TAG;
                // Throws at once if no fragment was passed, before any container work starts.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConstraintLayout container = fragment.clContainer;
                // Reaching this point before the fragment has set clContainer throws instead of
                // positioning anything.
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                    throw null;
                }
                // location needs at least two entries: index 0 gives the first coordinate and
                // index 1 the second.
                int[] position = fragment.location;
                fragment.positionContainer(position[0], position[1], container);
                if (!flag) {
                    View containerView = fragment.clContainer;
                    if (containerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                        throw null;
                    }
                    // 0 is View.VISIBLE; with flag true the container is still positioned but its
                    // visibility is left as it was.
                    containerView.setVisibility(0);
                }
                break;
            }
        }
    }
}
