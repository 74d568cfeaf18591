package com.ixvonix.lib;

/**
 * Told by the greeting-card share dialog when the user shares the picture alone, without the card.
 */
public interface ShareCardListener {
    /**
     * Receives no file, unlike SaveCallback.onSaved; the picture share writes its own.
     */
    void onSharePicturesOnly();
}
