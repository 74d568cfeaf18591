/*
 * Click handler for the theme guide dialog's explore button. It logs an event naming the theme,
 * dismisses the dialog, and then opens one of two detail screens for the dialog's task brief.
 * Which screen opens depends on whether that brief has a designer. The intent is built for and
 * started from the parent activity captured at construction, through startActivitySafely, which
 * does nothing for a null intent.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.fragment.LibraryToModuleThemeDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class GuideDialogClickListener implements View.OnClickListener {

    /**
     * The dialog whose taskBrief is read on each click; it must have that brief assigned before
     * the button is pressed.
     */
    public final LibraryToModuleThemeDialog fragment;
    public final FragmentActivity parentActivity;
    public final String moduleKey;
    public final String themeKey;

    public GuideDialogClickListener(LibraryToModuleThemeDialog fragment, FragmentActivity parentActivity,
                                    String moduleKey, String themeKey) {
        this.fragment = fragment;
        this.parentActivity = parentActivity;
        this.moduleKey = moduleKey;
        this.themeKey = themeKey;
    }

    @Override
    public final void onClick(View v) {
        LibraryToModuleThemeDialog fragment = this.fragment;
        FragmentActivity parentActivity = this.parentActivity;
        String moduleKey = this.moduleKey;
        String themeKey = this.themeKey;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(moduleKey, "$moduleKey");
        Intrinsics.checkNotNullParameter(themeKey, "$themeKey");
        // The bundle holds two pairs, themeName to themeKey and button to "explore", and is logged
        // under the event Theme_GuideDialog_onCreate.
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("themeName", themeKey, "button",
                "explore");
        EventLogger.logEvent(bundle, "Theme_GuideDialog_onCreate");
        // Dismissing with state loss allowed does not throw if the activity has already saved its
        // state, and the brief is still read from the fragment object afterwards.
        fragment.dismissAllowingStateLoss();
        PaintingTaskBrief paintingTask = fragment.taskBrief;
        // taskBrief is set late; reading it before assignment throws here instead of opening a
        // screen.
        if (paintingTask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskBrief");
            throw null;
        }
        // A brief without a designer opens the module event detail screen, and one with a designer
        // opens the module detail screen. Each branch reads taskBrief again and repeats the
        // late-init check before using it.
        if (paintingTask.getDesigner() == null) {
            PaintingTaskBrief task = fragment.taskBrief;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taskBrief");
                throw null;
            }
            startActivitySafely(parentActivity, ModuleEventDetailActivity.IntentFactory.createIntent(parentActivity, task, moduleKey));
        } else {
            PaintingTaskBrief task = fragment.taskBrief;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taskBrief");
                throw null;
            }
            startActivitySafely(parentActivity, ModuleDetailActivity.Launcher.createTaskIntent(parentActivity, 9, moduleKey, task));
        }
    }

    /**
     * The Logger call runs first, even for a null intent, and a null intent then returns without
     * effect. Otherwise the intent goes to BrandSafetyUtils.detectAdClick with the label "bolts"
     * and is then started from the given context.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
