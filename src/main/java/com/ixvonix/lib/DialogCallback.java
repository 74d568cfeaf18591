package com.ixvonix.lib;

/**
 * Told how a guide dialog ended: confirmed, cancelled, or dismissed.
 */
public interface DialogCallback {
    void onConfirm();

    void onCancel();

    /**
     * Dismissed means the dialog closed without the confirm or cancel choice.
     */
    void onDismiss();
}
