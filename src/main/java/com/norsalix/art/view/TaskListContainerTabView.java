/*
 * Builds a tab from an inflated layout and keeps direct references to its parts: an activated
 * image, a container holding the inactive image, a new label, a red dot and the title text.
 * Setting the activated state switches which of the two image areas is shown and passes that state
 * on to the text. Callers set the badges and the title separately.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class TaskListContainerTabView extends LinearLayout {
    public final AppCompatImageView activatedImage;
    public final ViewGroup inactivatedContainer;
    public final AppCompatImageView inactivatedImage;
    public final View newLabel;
    public final View redDot;
    public final AppCompatTextView tabText;

    public TaskListContainerTabView(Context context) {
        this(context, null, 0, 6);
    }

    public TaskListContainerTabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public TaskListContainerTabView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        // Inflating with attach set to true adds the layout's views as children of this tab, so
        // the lookups below search inside it. Each lookup is cast to the type the layout is
        // expected to hold, and a mismatch fails here with a ClassCastException.
        LayoutInflater.from(context).inflate(R.layout.layout_task_list_container_tab, this, true);
        View activatedView = findViewById(R.id.iv_tab_activated);
        this.activatedImage = (AppCompatImageView) activatedView;
        View inactivatedView = findViewById(R.id.iv_tab_inactivated);
        this.inactivatedImage = (AppCompatImageView) inactivatedView;
        View containerView = findViewById(R.id.tab_inactivated_container);
        this.inactivatedContainer = (ViewGroup) containerView;
        View newLabelView = findViewById(R.id.new_label);
        this.newLabel = newLabelView;
        View redDotView = findViewById(R.id.red_dot);
        this.redDot = redDotView;
        View tabTextView = findViewById(R.id.tv_tab);
        this.tabText = (AppCompatTextView) tabTextView;
    }

    // Bits of mask mark which of attributeSet (2) and i (4) take their defaults.
    public TaskListContainerTabView(Context context, AttributeSet attributeSet, int i, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @Override // android.view.View
    public void setActivated(boolean z) {
        super.setActivated(z);
        // Only one image area is visible at a time: true shows the activated image (0, VISIBLE)
        // and hides the inactive container (8, GONE), and false does the reverse.
        this.activatedImage.setVisibility(z ? 0 : 8);
        this.inactivatedContainer.setVisibility(z ? 8 : 0);
        this.tabText.setActivated(z);
    }

    public final void setNewLabelVisibility(int i) {
        this.newLabel.setVisibility(i);
    }

    public final void setRedDotVisibility(int i) {
        this.redDot.setVisibility(i);
    }

    /**
     * i is a string resource id, which the text view resolves.
     */
    public final void setTabText(int i) {
        this.tabText.setText(i);
    }
}
