package com.ixvonix.lib;

/**
 * Owner of a dialog that must hear when the user cancels it (back press or touch outside).
 */
public interface DialogController {
    /**
     * Called when the user cancels the dialog, so the owner can react to it.
     */
    void handleCancel();
}
