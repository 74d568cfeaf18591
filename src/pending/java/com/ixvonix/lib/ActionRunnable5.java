package com.ixvonix.lib;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chartboost.sdk.ads.Banner;
import com.norsalix.art.activity.fragment.CollectAnimationFragment;

/**
 * Runs one of three actions with a boolean flag; the target's type must match kind.
 */
public final class ActionRunnable5 implements Runnable {
    // Selects which action runs on the target.
    public final int kind;

    public final Object target;

    public final boolean flag;

    /**
     * The caller must give a target whose type matches kind.
     */
    public ActionRunnable5(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run(){
        switch (this.kind) {
            case 0:
                com.applovin.impl.rg.r((com.applovin.impl.rg) this.target, this.flag);
                break;
            case 1:
            Banner.a(this.flag, (Banner) this.target);
            break;
            default: {
                CollectAnimationFragment fragment = (CollectAnimationFragment) this.target;
                boolean flag = this.flag;
                String tag = CollectAnimationFragment.TAG;
                kz1.f(fragment, "this$0");
                ConstraintLayout container = fragment.clContainer;
                // Throws if the container has not been set yet.
                if (container == null) {
                    kz1.n("clContainer");
                    throw null;
                }
                int[] position = fragment.position;
                // The view is placed at the stored position before any visibility change.
                fragment.placeView(position[0], position[1], container);
                // When flag is false the container is also made visible (0 is View.VISIBLE); when
                // true it keeps its current visibility.
                if (!flag) {
                    View containerView = fragment.clContainer;
                    if (containerView == null) {
                        kz1.n("clContainer");
                        throw null;
                    }
                    containerView.setVisibility(0);
                }
                break;
            }
        }
    }

    /**
     * Shortcut for kind 1 with a Banner target.
     */
    public ActionRunnable5(boolean flag, Banner target) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
    }
}
