/*
 * Finishes a load-more pass on a SmartRefreshLayout over two runs of the same Runnable, tracked by
 * stage. The stage 0 run does one of three things: it clears C0 from Loading, it cancels a running
 * footer animator in L0, or, when B0 is Loading and w0 and x0 are set, it reposts itself after
 * delayMillis and switches to LoadFinish. The second run takes a delay from w0.b and, if p or g0
 * is set, dispatches synthetic touch events. It then posts a task that settles offset c and, once
 * that settling ends, calls y(true) when notifyOnFinish is set and moves LoadFinish to None.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartRefreshFinisher implements Runnable {
    public final SmartRefreshLayout layout;
    public final int delayMillis;
    public final boolean notifyOnFinish;
    public final boolean forceCheck;
    /**
     * Starts at 0 and becomes 1 only on the path that reposts this object, so the reposted run
     * takes the second branch.
     */
    public int stage;

    public SmartRefreshFinisher(SmartRefreshLayout layout, int i, boolean z, boolean z2) {
        this.layout = layout;
        this.delayMillis = i;
        this.notifyOnFinish = z;
        this.forceCheck = z2;
        this.stage = 0;
    }

    @Override
    public final void run() {
        boolean keepFooter = false;
        int currentStage = this.stage;
        // The first pass ends the loading state and reschedules itself; the second pass settles the footer
        if (currentStage == 0) {
            SmartRefreshLayout refreshLayout = this.layout;
            // When B0 is already None, only C0 needs resetting; no animation or repost follows.
            if (refreshLayout.B0 == RefreshState.None && refreshLayout.C0 == RefreshState.Loading) {
                refreshLayout.C0 = RefreshState.None;
            } else {
                ValueAnimator valueAnimator = refreshLayout.L0;
                // Zeroing the duration before cancel ends the animator at once, and nulling L0
                // keeps later checks from seeing it as running.
                if (valueAnimator != null && (refreshLayout.B0.isDragging || refreshLayout.B0 == RefreshState.LoadReleased) && refreshLayout.B0.isFooter) {
                    valueAnimator.setDuration((long) 0);
                    refreshLayout.L0.cancel();
                    refreshLayout.L0 = null;
                    Animator animator = refreshLayout.A0.a(0);
                    // A null animator from A0.a(0) means nothing animates back, so the state goes
                    // straight to None rather than PullUpCanceled.
                    if (animator == null) {
                        this.layout.w(RefreshState.None);
                    } else {
                        this.layout.w(RefreshState.PullUpCanceled);
                    }
                } else {
                    // Without Loading and both w0 and x0 there is no second stage; only y(true)
                    // runs, and only if notifyOnFinish is set.
                    if (refreshLayout.B0 != RefreshState.Loading || refreshLayout.w0 == null || refreshLayout.x0 == null) {
                        if (this.notifyOnFinish) {
                            this.layout.y(true);
                            return;
                        }
                        return;
                    }
                    this.stage = currentStage + 1;
                    // For example, constructing with 300 makes the second run happen 300 ms after
                    // this one.
                    refreshLayout.z0.postDelayed(this, (long) this.delayMillis);
                    this.layout.w(RefreshState.LoadFinish);
                    return;
                }
            }
            if (this.notifyOnFinish) {
                this.layout.y(true);
                return;
            }
            return;
        }
        SmartRefreshLayout refreshLayout = this.layout;
        int footerHeight = refreshLayout.w0.b(refreshLayout, this.forceCheck);
        this.layout.getClass();
        // An Integer.MAX_VALUE result skips everything below, so stage 1 then ends without y(true)
        // or any state change.
        if (footerHeight < Integer.MAX_VALUE) {
            if (this.notifyOnFinish && this.layout.J && this.layout.c < 0 && this.layout.x0.a()) {
                keepFooter = true;
            }
            // With keepFooter set, fixOffset is the part of c beyond -m0. For example, c = -150
            // and m0 = 100 give -150 - max(-150, -100) = -50, while c = -80 gives 0. Without
            // keepFooter, fixOffset is all of c.
            int fixOffset = this.layout.c - (keepFooter ? Math.max(this.layout.c, -this.layout.m0) : 0);
            if (this.layout.p || this.layout.g0) {
                long time = System.currentTimeMillis();
                if (this.layout.p) {
                    this.layout.k = this.layout.m;
                    this.layout.f = this.layout.c - fixOffset;
                    this.layout.p = false;
                    SmartRefreshLayout.d(this.layout, MotionEvent.obtain(time, time, 0, this.layout.l, this.layout.k + (this.layout.I ? (float) fixOffset : 0.0f) + this.layout.b * 2, 0));
                    SmartRefreshLayout.e(this.layout, MotionEvent.obtain(time, time, 2, this.layout.l, this.layout.m + (this.layout.I ? (float) fixOffset : 0.0f), 0));
                }
                // The UP event goes through f, and the f0 and f fields are reset to 0 along with
                // g0.
                if (this.layout.g0) {
                    this.layout.f0 = 0;
                    SmartRefreshLayout.f(this.layout, MotionEvent.obtain(time, time, 1, this.layout.l, this.layout.m, 0));
                    this.layout.g0 = false;
                    this.layout.f = 0;
                }
            }
            this.layout.z0.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    OffsetUpdateListener updateListener;
                    // Only a negative fixOffset with P set asks x0.e for a listener, which is fed
                    // one 0-to-0 update before an animator is chosen.
                    if (SmartRefreshFinisher.this.layout.P && fixOffset < 0) {
                        SmartRefreshLayout refreshLayout = SmartRefreshFinisher.this.layout;
                        updateListener = refreshLayout.x0.e(refreshLayout.c);
                        if (updateListener != null) {
                            updateListener.onAnimationUpdate(ValueAnimator.ofInt(new int[]{0, 0}));
                        }
                    } else {
                        updateListener = null;
                    }
                    AnimatorListenerAdapter animationEnd = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // An end event from a zero-duration animator is ignored; a null
                            // animation, passed directly below when no animator starts, always
                            // runs the finish steps.
                            if (animation == null || animation.getDuration() != 0) {
                                SmartRefreshFinisher.this.layout.H0 = false;
                                if (SmartRefreshFinisher.this.notifyOnFinish) {
                                    SmartRefreshFinisher.this.layout.y(true);
                                }
                                if (SmartRefreshFinisher.this.layout.B0 == RefreshState.LoadFinish) {
                                    SmartRefreshFinisher.this.layout.w(RefreshState.None);
                                }
                            }
                        }
                    };
                    Animator animator;
                    // Positive c animates to 0. A listener or c of 0 stops L0 and resets
                    // immediately. Without notifyOnFinish and J, c animates to 0. Below -m0, c
                    // animates to -m0. Otherwise only the state returns to None.
                    if (SmartRefreshFinisher.this.layout.c > 0) {
                        animator = SmartRefreshFinisher.this.layout.A0.a(0);
                    } else if (updateListener != null || SmartRefreshFinisher.this.layout.c == 0) {
                        ValueAnimator runningAnimator = SmartRefreshFinisher.this.layout.L0;
                        if (runningAnimator != null) {
                            runningAnimator.setDuration((long) 0);
                            SmartRefreshFinisher.this.layout.L0.cancel();
                            SmartRefreshFinisher.this.layout.L0 = null;
                        }
                        SmartRefreshFinisher.this.layout.A0.b(0, false);
                        SmartRefreshFinisher.this.layout.A0.d(RefreshState.None);
                        animator = null;
                    } else if (!SmartRefreshFinisher.this.notifyOnFinish || !SmartRefreshFinisher.this.layout.J) {
                        animator = SmartRefreshFinisher.this.layout.A0.a(0);
                    } else if (SmartRefreshFinisher.this.layout.c < (-SmartRefreshFinisher.this.layout.m0)) {
                        animator = SmartRefreshFinisher.this.layout.A0.a(-SmartRefreshFinisher.this.layout.m0);
                    } else {
                        SmartRefreshFinisher.this.layout.w(RefreshState.None);
                        animator = null;
                    }
                    if (animator != null) {
                        animator.addListener(animationEnd);
                    } else {
                        animationEnd.onAnimationEnd((Animator) null);
                    }
                }
            }, (long) (this.layout.c < 0 ? footerHeight : 0));
        }
    }
}
