package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.view.PrincessEventTaskView;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;

import java.util.ArrayList;

/**
 * Click listeners selected by kind, each given its target and an argument.
 */
public final class IndexedClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 15 acts; every other kind ignores the tap.
        switch (this.kind) {
            case 15: {
                // The princess event's start button: with enough hearts (see
                // PrincessEventInfo.consumeHeart) it spends them and starts the draw, which
                // highlights the locked tasks in turn and unlocks the one it stops on
                // (HintCountdown). Taps are ignored while a draw runs or when the button is not
                // active.
                PrincessEventFragment fragment = (PrincessEventFragment) this.target;
                // For kind 15, target must be the fragment and argument its activity, or these
                // casts throw.
                FragmentActivity parentActivity = (FragmentActivity) this.argument;
                if (fragment.mTimerRunning || !view.isActivated() || parentActivity == null) {
                    return;
                }
                PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
                ArrayList<String> lockedIds = new ArrayList<>();
                // The event has seven task views. Empty slots and tasks already unlocked are left
                // out of the draw.
                for (int i = 0; i < 7; i++) {
                    PrincessEventTaskView taskView = fragment.getTaskView(i);
                    PaintingTaskBrief brief = taskView != null ? taskView.getTaskBrief() : null;
                    if (brief != null && !info.getUnlockedTaskIdList().contains(brief.getId())) {
                        lockedIds.add(brief.getId());
                    }
                }
                // With nothing left to unlock, no heart is spent and no draw starts.
                if (lockedIds.isEmpty()) {
                    return;
                }
                // The heart is spent before updateFloatingButtons, so the buttons are updated
                // after the spend.
                info.consumeHeart();
                fragment.updateFloatingButtons();
                // Set before the countdown starts, so a second tap during the draw returns at the
                // running check above.
                fragment.mTimerRunning = true;
                HintCountdown countdown = new HintCountdown(fragment, lockedIds);
                // Kept on the fragment so the fragment holds the running countdown.
                fragment.countDownTimer = countdown;
                countdown.start();
                EventLogger.logEvent("PrincessEvent_StartButton_onClick");
                return;
            }
            default:
                return;
        }
    }
}
