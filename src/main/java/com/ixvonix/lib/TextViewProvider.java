/*
 * Lets an implementer hand over an array of its TextViews.
 */
package com.ixvonix.lib;

import android.widget.TextView;

public interface TextViewProvider {

    TextView[] getTextViews();

}
