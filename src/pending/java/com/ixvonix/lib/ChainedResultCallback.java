package com.ixvonix.lib;

/**
 * Marks the resource complete before passing the refresh state on to the optional listener.
 */
public final class ChainedResultCallback implements DataRepository.RefreshListener {
    public final ResourceHolder resource;
    public final DataRepository.RefreshListener listener;

    public ChainedResultCallback(ResourceHolder resource, DataRepository.RefreshListener listener) {
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(boolean value) {
        this.resource.complete();
        DataRepository.RefreshListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(value);
        }
    }
}
