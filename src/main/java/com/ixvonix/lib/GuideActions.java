package com.ixvonix.lib;

/**
 * What the news page guide asks its host to do: open the news tab ("go"), or dismiss the guide
 * (close).
 */
public interface GuideActions {
    void openNewsTab();

    /**
     * Close: the host removes the guide.
     */
    void dismissNewsGuide();
}
