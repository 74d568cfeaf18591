/*
 * Forwards an MRAID command's parameter map and flag to a static handler. The target is cast to
 * MraidJsMethods for kind 0 and to MraidJsProperties otherwise.
 */
package com.ixvonix.lib;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class MraidCommandDispatcher3 implements MraidCommandHandler {
    public final int kind;
    public final Object target;

    public MraidCommandDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handle(Map map, boolean z) {
        // Any kind but 0 takes the default branch. A target of the wrong type for its kind throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                MraidJsMethods.l((MraidJsMethods) this.target, map, z);
                return;
            default:
                MraidJsProperties.e((MraidJsProperties) this.target, map, z);
                return;
        }
    }
}
