/*
 * Cycles a highlight across a list of tasks for five seconds, then unlocks whichever task ended
 * highlighted. Every 250 ms onTick picks a new random task for the fragment to highlight, and
 * onFinish records that task as unlocked and shows the unlock dialog. Both steps do nothing while
 * the fragment is not resumed.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PrincessEventInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class HintCountdown extends CountDownTimer {
    @Nullable
    public String currentTask;
    public final PrincessEventFragment fragment;
    public final List<String> tasks;

    public HintCountdown(PrincessEventFragment fragment, ArrayList arrayList) {
        super(5000L, 250L);
        this.fragment = fragment;
        this.tasks = arrayList;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (this.fragment.mResumed) {
            String task = this.currentTask;
            if (task != null) {
                PrincessEventInfo.Companion.getPrincessEventInfo().recordTaskUnlocked(task);
                this.fragment.showUnlockDialog(task);
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        if (this.fragment.mResumed) {
            // pick a random task other than the one currently highlighted
            ArrayList<String> others = new ArrayList<>();
            for (String task : this.tasks) {
                if (!Intrinsics.areEqual(task, this.currentTask)) {
                    others.add(task);
                }
            }
            // With tasks [A, B] and current A, others is [B]. With only [A], others ends empty and
            // falls back to the full list, so A is picked again. An empty tasks list makes random
            // throw.
            if (others.isEmpty()) {
                others.addAll(this.tasks);
            }
            this.currentTask = (String) CollectionsKt.random(others, Random.Default);
            this.fragment.highlightTask(this.currentTask);
        }
    }
}
