/*
 * Bridges a designer subscribe button to ModuleThemeAdapter.Listener. It calls onSubscribeClicked
 * on each subscribe and does nothing when no listener was given.
 */
package com.norsalix.art.view;

public final class SubscribeListenerAdapter implements SubscribeDesignerButton.SubscribeListener {

    public final ModuleThemeAdapter.Listener listener;

    public SubscribeListenerAdapter(ModuleThemeAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSubscribe() {
        ModuleThemeAdapter.Listener listener = this.listener;
        if (listener != null) {
            listener.onSubscribeClicked();
        }
    }
}
