/*
 * Implements LoginHelper.OnFinishListener with an onFinish that ignores every call.
 */
package com.ixvonix.lib;

public final class DummyFinishListener implements LoginHelper.OnFinishListener {
    @Override
    public final void onFinish() {
    }
}
