package com.norsalix.art.activity.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the ranking list's long-click preview (CollectAnimationFragment): when the preview is
 * destroyed the list's highlight is cleared, as the other lists' long-click observers do.
 */
public final class RankingFragmentTaskClickListenerTaskLongClickClosure1x1 implements DefaultLifecycleObserver {
    public final RankingFragmentTaskClickListenerClosure listener;

    public RankingFragmentTaskClickListenerTaskLongClickClosure1x1(RankingFragmentTaskClickListenerClosure listener) {
        this.listener = listener;
    }

    /**
     * Only onDestroy is overridden, so the highlight clears once, when the preview's lifecycle
     * ends. False with no views turns the preview state off.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.listener.onPreviewAnimate(false, null, null);
    }
}
