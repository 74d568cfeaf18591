/*
 * Turns every media source refresh into empty message 22 on the owner's player handler, ignoring
 * which source refreshed and its new timeline; the owner's listener must be a PlayerInternal or
 * the cast throws.
 */
package com.ixvonix.lib;

public final class MessageSendingListener implements MediaSource2.RefreshListener {
    public final MediaSourceList2 owner;

    public MessageSendingListener(final MediaSourceList2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSourceRefreshed(final MediaSource2 mediaSource2, final Timeline2 timeline2) {
        ((PlayerInternal) this.owner.listener).handler.sendEmptyMessage(22);
    }
}
