/*
 * Forwards a command's argument map and flag to one of three handlers picked by type: 0 and 1 go
 * to two different methods with a MraidJsMethods target, and any other value to a
 * MraidJsProperties target.
 */
package com.ixvonix.lib;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class MraidCommandDispatcher implements MraidCommandHandler {
    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public MraidCommandDispatcher(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void handle(Map map, boolean bl) {
        int n = this.type;
        if (n == 0) {
            MraidJsMethods.a((MraidJsMethods)this.target, map, bl);
            return;
        }
        if (n != 1) {
            MraidJsProperties.b((MraidJsProperties)this.target, map, bl);
            return;
        }
        MraidJsMethods.i((MraidJsMethods)this.target, map, bl);
    }
}
