package com.norsalix.art.activity.fragment;

/**
 * A callback that intentionally does nothing, used where a callback is required but no action is
 * wanted.
 */
public final class EmptyCallback implements PrincessEventDialog.Callback2 {
    @Override
    public final void onAction() {}
}
