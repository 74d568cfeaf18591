package com.ixvonix.lib;

/**
 * Told what the user did in a small offer or guide dialog: it was shown, the action was confirmed,
 * or the dialog was cancelled.
 */
public interface DailyAdListener {
    void onShow();

    void onConfirm();

    void onCancel();
}
