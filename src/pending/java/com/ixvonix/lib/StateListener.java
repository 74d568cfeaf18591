/*
 * Callback contract that receives StateEvent values through onEvent, plus a separate completion
 * signal.
 */
package com.ixvonix.lib;

public interface StateListener {
    void onEvent(StateEvent event);

    void onFinished();
}
