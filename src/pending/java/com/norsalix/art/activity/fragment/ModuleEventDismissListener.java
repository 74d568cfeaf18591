/*
 * Dismiss listener that, when its dialog closes, asks the shared PromptQueue dispatcher to show
 * the next queued prompt.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.PromptDispatcher;
import com.ixvonix.lib.PromptQueue;

public final class ModuleEventDismissListener implements BaseDialogFragment.DismissListener {
    @Override
    public void onDismiss() {
        PromptDispatcher dispatcher = PromptQueue.dispatcher;
        PromptQueue.dispatcher.showNext();
    }
}
