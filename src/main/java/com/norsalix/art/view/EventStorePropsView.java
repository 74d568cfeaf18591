package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An item of the event store: shows its price, and once locked (already owned, or covered by an
 * unlimited purchase) it is dimmed and takes no clicks.
 */
public final class EventStorePropsView extends AppCompatTextView {
    private boolean locked;

    public EventStorePropsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setPrice(@NotNull String price) {
        setText(price);
    }

    public final void setLock(boolean locked) {
        this.locked = locked;
        // setEnabled(false) is what stops clicks from reaching a listener. The alpha only changes
        // the look.
        setEnabled(!locked);
        setAlpha(locked ? 0.5f : 1.0f);
    }

    public final boolean isLocked() {
        return locked;
    }
}
