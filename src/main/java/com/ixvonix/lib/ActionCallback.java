package com.ixvonix.lib;

/**
 * How an action offered in a dialog ended: done, failed, or turned down by the user.
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure();

    /**
     * The user declined, unlike onFailure, where the action itself did not succeed.
     */
    void onCancel();
}
