/*
 * Queued prompt that shows a library-to-module theme dialog for a theme key saved in preferences.
 * canShowModuleEvent allows it only when a non-empty key is stored, the module event flag is on
 * and prompts are not blocked. showModuleEvent then clears the stored key and opens the dialog on
 * the fragment's child fragment manager, with a dismiss listener that moves the queue on.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.PromptQueue;
import com.ixvonix.lib.QueuedPrompt;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleEventPrompt implements QueuedPrompt {
    public final FragmentActivity activity;
    public final PaintingTaskListContainerFragment fragment;

    public ModuleEventPrompt(FragmentActivity fragmentActivity, PaintingTaskListContainerFragment paintingTaskListContainerFragment) {
        this.activity = fragmentActivity;
        this.fragment = paintingTaskListContainerFragment;
    }

    @Override
    public int getPriority() {
        // Fixed priority used to order this prompt against the other queued prompts.
        return 20;
    }

    @Override
    public void showModuleEvent() {
        // If the fragment is no longer added, no dialog is shown and the queue advances at once,
        // so later prompts are not held up.
        if (this.fragment.isAdded()) {
            FragmentActivity fragmentActivity = this.activity;
            String themeKey = PreferenceUtils.getString(fragmentActivity, "prefLibraryToModuleThemeKey");
            String str = "";
            if (themeKey == null) {
                themeKey = str;
            }
            FragmentActivity fragmentActivity2 = this.activity;
            String str2 = "prefLibraryToModuleThemeKey";
            String str3 = str;
            // Overwriting the key with an empty string before showing makes this a one-time
            // prompt: the next canShowModuleEvent call sees an empty key and returns false.
            PreferenceUtils.putString(fragmentActivity2, str2, str3);
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            LibraryToModuleThemeDialog libraryToModuleThemeDialog = new LibraryToModuleThemeDialog();
            // Not cancelable, so back presses and outside taps do not close it; its dismissal
            // still advances the queue through ModuleEventDismissListener.
            libraryToModuleThemeDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("extra_theme_key", themeKey);
            libraryToModuleThemeDialog.setArguments(bundle);
            libraryToModuleThemeDialog.dismissListener = new ModuleEventDismissListener();
            libraryToModuleThemeDialog.show(childFragmentManager, "Library_To_ModuleEvent");
            return;
        }
        PromptQueue.dispatcher.showNext();
    }

    @Override
    public boolean canShowModuleEvent(boolean z) {
        FragmentActivity fragmentActivity = this.activity;
        String str = "prefLibraryToModuleThemeKey";
        String themeKey = PreferenceUtils.getString(fragmentActivity, str);
        if (themeKey == null) {
            themeKey = "";
        }
        if (this.activity == null || Intrinsics.areEqual(themeKey, "") || !((Boolean) NetworkUtils.moduleEventEnabled.getValue()) || NetworkUtils.isPromptBlocked()) {
            return false;
        }
        return true;
    }
}
