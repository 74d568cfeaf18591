/*
 * On click, slides the view held in a shared Kotlin reference down by offset pixels over 300 ms,
 * with PopContainerAnimatorListener attached using that same reference.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SlideOutClickListener implements View.OnClickListener {
    public final Ref.ObjectRef popContainer;
    public final float offset;

    public SlideOutClickListener(Ref.ObjectRef popContainer, float offset) {
        this.popContainer = popContainer;
        this.offset = offset;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The reference is read at click time, so the view it holds at that moment is the one
        // animated, not the one present at construction.
        Ref.ObjectRef popContainer = this.popContainer;
        float offset = this.offset;
        boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
        Intrinsics.checkNotNullParameter(popContainer, "$popContainer");
        // translationY always runs from 0 to offset, so a view that is already translated snaps to
        // 0 first.
        ObjectAnimator animatorSet2 = ObjectAnimator.ofFloat(popContainer.element, "translationY", 0.0f, offset);
        animatorSet2.setDuration(300L);
        animatorSet2.addListener(new PopContainerAnimatorListener(popContainer));
        animatorSet2.start();
    }
}
