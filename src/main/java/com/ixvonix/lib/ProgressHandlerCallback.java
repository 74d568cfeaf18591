/*
 * Drives a step-by-step progress value through Handler messages. Each handled message reads the
 * repository's current progress (null counts as 0), sets it one higher and posts another delayed
 * message with the same code. The loop stops once the bound is reached. Code 22 stops at 22, and
 * code 95 stops at 100. Other message codes do nothing.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 drives the fake progress of a PaintingTaskRepository; any other mode leaves the message
 * to the Handler.
 */
public final class ProgressHandlerCallback implements Handler.Callback {
    /**
     * mode is only ever read to choose a branch. Only 0 does any work.
     */
    public final int mode;
    /**
     * Held as Object and cast to PaintingTaskRepository in mode 0, so a different type there
     * throws ClassCastException.
     */
    public final Object target;

    public ProgressHandlerCallback(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                PaintingTaskRepository paintingTaskRepository = (PaintingTaskRepository) this.target;
                Intrinsics.checkNotNullParameter(paintingTaskRepository, "this$0");
                Intrinsics.checkNotNullParameter(msg, "it");
                int i = msg.what;
                // For example, with progress at 21, this sets 22 and posts again. The next message
                // sees 22, which fails the check, so the loop ends.
                if (i == 22) {
                    Integer num = paintingTaskRepository.getProgressLiveData().getValue();
                    int intValue = num != null ? num : 0;
                    if (intValue < 22) {
                        paintingTaskRepository.setProgress(intValue + 1);
                        paintingTaskRepository.sendProgressDelayed(22);
                    }
                } else if (i == 95) {
                    Integer num2 = paintingTaskRepository.getProgressLiveData().getValue();
                    int intValue2 = num2 != null ? num2 : 0;
                    // With progress at 22, for instance, 78 more messages are needed to reach 100,
                    // one step each.
                    if (intValue2 < 100) {
                        paintingTaskRepository.setProgress(intValue2 + 1);
                        paintingTaskRepository.sendProgressDelayed(95);
                    }
                }
                // Returning false lets the Handler run its own handleMessage for the same message.
                return false;
            default:
                return false;
        }
    }
}
