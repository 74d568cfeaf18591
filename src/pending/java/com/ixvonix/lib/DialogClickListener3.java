/*
 * Sends a dialog button click to one of two static handlers, chosen by the type given at
 * construction: 0 picks the first handler, and any other value picks the second. The stored target
 * is passed along with the dialog and the index of the clicked button.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {

    public final int type;

    public final Object target;

    public DialogClickListener3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                com.applovin.impl.jb.g((com.applovin.impl.jb) this.target, dialogInterface, i);
                break;
            default:
                com.applovin.impl.te.e((com.applovin.impl.te) this.target, dialogInterface, i);
                break;
        }
    }
}
