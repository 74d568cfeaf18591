/*
 * Watches one NsdManager service registration and reports its tag to NsdHelper when registration
 * fails or completes under a name other than expectedName. Unregistration results are ignored.
 */
package com.ixvonix.lib;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    public final String expectedName;
    public final String tag;

    public NsdRegistrationListener(String expectedName, String tag) {
        this.expectedName = expectedName;
        this.tag = tag;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        NsdHelper.reportRegistrationFailure(tag);
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo nsd) {
        // The name is compared exactly and case-sensitively, so a service registered under a
        // changed name, for example after a name conflict, is treated as a failure.
        if (!expectedName.equals(nsd.getServiceName())) {
            NsdHelper.reportRegistrationFailure(tag);
        }
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
    }
}
