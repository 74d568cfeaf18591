/*
 * Handles a loaded animation composition by setting up the dialog's preview view. It applies the
 * asset folder, then the composition, sets endless repeat, starts playback, makes the view visible
 * and finally marks the dialog as animated. Every read of the view first checks that the dialog
 * has initialised it, and throws if it has not.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LottiePreviewResultListener implements ResultListener {
    public final TaskDetailDialog fragment;
    public final String imageFolder;

    public LottiePreviewResultListener(TaskDetailDialog taskDetailDialog, String str) {
        this.fragment = taskDetailDialog;
        this.imageFolder = str;
    }

    @Override // com.ixvonix.lib.ResultListener
    public final void onResult(Object obj) {
        TaskDetailDialog taskDetailDialog = this.fragment;
        String str = this.imageFolder;
        // The result is cast without a type check, so any other result type fails here with
        // ClassCastException.
        AnimationComposition composition = (AnimationComposition) obj;
        String str2 = TaskDetailDialog.TAG;
        // These checks throw if the dialog or folder captured at construction is null.
        Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
        Intrinsics.checkNotNullParameter(str, "$imageFolder");
        LottieAnimationView lottieAnimationView = taskDetailDialog.lottiePreviewAnimation;
        if (lottieAnimationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
            throw null;
        }
        // The asset folder is set before the composition, so it is already in place when the
        // composition is applied.
        lottieAnimationView.setImageAssetsFolder(str);
        LottieAnimationView lottieAnimationView2 = taskDetailDialog.lottiePreviewAnimation;
        if (lottieAnimationView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
            throw null;
        }
        lottieAnimationView2.setComposition(composition);
        LottieAnimationView lottieAnimationView3 = taskDetailDialog.lottiePreviewAnimation;
        if (lottieAnimationView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
            throw null;
        }
        // -1 means infinite repeats, so the preview loops until it is stopped.
        lottieAnimationView3.setRepeatCount(-1);
        LottieAnimationView lottieAnimationView4 = taskDetailDialog.lottiePreviewAnimation;
        if (lottieAnimationView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
            throw null;
        }
        lottieAnimationView4.playAnimation();
        LottieAnimationView lottieAnimationView5 = taskDetailDialog.lottiePreviewAnimation;
        if (lottieAnimationView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lottiePreviewAnimation");
            throw null;
        }
        // 0 is View.VISIBLE.
        lottieAnimationView5.setVisibility(0);
        // The flag is set last, so it is true only if every step above completed without throwing.
        taskDetailDialog.isAnimated = true;
    }
}
