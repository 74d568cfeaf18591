/*
 * Adapts MRAID bridge commands to one of three handlers picked by kind: kind 0 calls
 * MraidJsMethods.e, kind 1 calls MraidJsMethods.d, and any other kind calls MraidJsProperties.a.
 * Each handler receives the target, the parameter map and the flag unchanged.
 */
package com.ixvonix.lib;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class MraidCommandDispatcher2 implements MraidCommandHandler {
    public final int kind;
    public final Object target;

    public MraidCommandDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handle(Map params, boolean flag) {
        // The target must be an instance of the class that the chosen kind casts it to.
        switch (this.kind) {
            case 0:
                MraidJsMethods.e((MraidJsMethods) this.target, params, flag);
                return;
            case 1:
                MraidJsMethods.d((MraidJsMethods) this.target, params, flag);
                return;
            default:
                MraidJsProperties.a((MraidJsProperties) this.target, params, flag);
        }
    }
}
