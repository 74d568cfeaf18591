/*
 * BaseDialog subclass adding nothing; it passes the activity and string straight to the base
 * constructor.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

public final class PaintingTaskDialog extends BaseDialog {
    public PaintingTaskDialog(FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity, str);
    }
}
