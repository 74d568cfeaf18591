/*
 * Decides whether to show the news module guide on the task list screen and shows it as a dialog.
 * canShow returns false whenever the flag is off. On a first launch it marks the guide as already
 * shown and returns false, so the guide is also held back on later launches. Otherwise it returns
 * true until that preference is set.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;

public final class NewsGuideController implements GuideTask {
    public final PaintingTaskListActivity activity;


    public NewsGuideController(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void show() {
        com.norsalix.art.activity.fragment.NewsModuleGuideDialog dialog = new com.norsalix.art.activity.fragment.NewsModuleGuideDialog();
        dialog.listener = new NewsGuideListener(activity);
        // Back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dialog.show(supportFragmentManager, "news_guide");
    }

    @Override
    public boolean canShow(boolean unused) {
        if (!BooleanConstants.newsGuideEnabled) return false;
        if (PaintingApplication.isFirstLaunch) {
            PreferenceUtils.putBoolean(activity, "prefAlreadyShowNewsGuide", true);
            return false;
        } else return !PreferenceUtils.getBoolean(activity, "prefAlreadyShowNewsGuide", false);
    }

}
