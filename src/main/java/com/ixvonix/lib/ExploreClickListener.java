package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.LibraryToModuleThemeDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The explore button of the library-to-module theme guide: opens the module detail screen for the
 * dialog's theme brief in the stored module, logs the click like the cancel button does, and
 * closes the dialog.
 */
public final class ExploreClickListener implements View.OnClickListener {
    public final LibraryToModuleThemeDialog dialog;
    public final FragmentActivity activity;
    public final String moduleKey;
    public final String themeKey;

    public ExploreClickListener(LibraryToModuleThemeDialog dialog, FragmentActivity activity, String moduleKey, String themeKey) {
        this.dialog = dialog;
        this.activity = activity;
        this.moduleKey = moduleKey;
        this.themeKey = themeKey;
    }

    @Override
    public final void onClick(View view) {
        PaintingTaskBrief brief = dialog.taskBrief;
        if (brief != null) {
            // The module type is not known here; -1 is the same default the detail screen's
            // other launchers read when the extra is missing.
            ModuleDetailActivity.startActivitySafe(activity, ModuleDetailActivity.Launcher.createTaskIntent(activity, -1, moduleKey, brief));
        }
        Bundle bundle = new Bundle();
        bundle.putString("themeName", themeKey);
        bundle.putString("button", "explore");
        EventLogger.logEvent(bundle, "Theme_GuideDialog_onCreate");
        dialog.dismissAllowingStateLoss();
    }
}
