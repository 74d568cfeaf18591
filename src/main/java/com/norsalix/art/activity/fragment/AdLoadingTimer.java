/*
 * Waits five seconds, then either plays a loaded reward ad for the task-list fragment or reports
 * that loading failed. Ticks arrive each second but do nothing; all work happens in onFinish,
 * which reads the fragment's ad manager, activity and pumpkin dialog at that moment. Whichever way
 * it goes, an open pumpkinPropsLowDialog is dismissed afterwards.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class AdLoadingTimer extends CountDownTimer {
    public final PaintingTaskListContainerFragment fragment;
    public AdLoadingTimer(PaintingTaskListContainerFragment fragment) {
        super(5000L,1000L);
        this.fragment=fragment;
    }
    @Override
    public final void onFinish () {
        // The ad is shown only if the activity still exists; the dialog is dismissed even when the
        // activity is gone.
        if(this.fragment.adManager.isLoaded()){
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
               PaintingTaskListContainerFragment taskListContainerFragment = this.fragment;
                taskListContainerFragment.adManager.show(activity, new RewardPumpkinDialogCallback(taskListContainerFragment,activity));
            }
            BaseDialogFragment baseDialogFragment = this.fragment.pumpkinPropsLowDialog;
            if (baseDialogFragment != null) {
                baseDialogFragment.dismissAllowingStateLoss();
                return;
            }
            return;
        }
        Context context = this.fragment.getActivity();
        if(context!=null){
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context,context.getResources().getString(R.string.load_ad_fail),0).show();
        }
        BaseDialogFragment baseDialogFragment = this.fragment.pumpkinPropsLowDialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissAllowingStateLoss();
        }
    }
    @Override
    public final void onTick (long millisUntilFinished) {
    }
}
