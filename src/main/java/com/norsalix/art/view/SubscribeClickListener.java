/*
 * Routes a subscribe tap on a designer row to the holder's module listener as a more-click.
 * Nothing happens when no listener is set.
 */
package com.norsalix.art.view;

public final class SubscribeClickListener implements SubscribeDesignerButton.SubscribeListener {
    public final ModuleContentAdapter.DesignerViewHolder holder;

    public SubscribeClickListener(ModuleContentAdapter.DesignerViewHolder designerViewHolder) {
        this.holder = designerViewHolder;
    }

    @Override
    public final void onSubscribe() {
        // The listener is read on every tap, so one set after this object is built still receives
        // the event.
        ModuleContentAdapter.ModuleListener moduleListener = this.holder.getListener4();
        if (moduleListener != null) {
            moduleListener.onMoreClick();
        }
    }
}
