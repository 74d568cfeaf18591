package com.ixvonix.lib;

/**
 * Produces an image only when it is asked for (saving or sharing a finished picture) and reports
 * the result, such as the saved image's path, to the callback.
 */
public interface DelayImageGenerator<T> {
    /**
     * The image is produced only when this is called; the result comes back through callback, not
     * as a return value.
     */
    void generateShareImage(AsyncResource.ResourceCallback<T> callback);
}
