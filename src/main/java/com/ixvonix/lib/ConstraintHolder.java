/*
 * Holds one publicly assignable ConstraintLayout reference and has no behavior of its own.
 */
package com.ixvonix.lib;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintHolder {
    public ConstraintLayout constraintLayout;
}
