/*
 * MRAID command handler that routes each handle call to one of two static methods on the stored
 * MraidJsMethods, picked by the index given at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;

import java.util.Map;

public final class MraidCommandDelegate implements MraidCommandHandler {

    public final int handlerIndex;
    public final MraidJsMethods methods;

    public MraidCommandDelegate(MraidJsMethods mraidJsMethods, int tag) {
        handlerIndex = tag;
        methods = mraidJsMethods;
    }

    @Override
    public final void handle(Map map, boolean isFromMainFrame) {

        // Index 0 picks j; any other value, negatives included, picks b; the map and main-frame
        // flag are passed on unchanged.
        switch (handlerIndex) {
            case 0:
                MraidJsMethods.j(methods, map, isFromMainFrame);
                break;
            default:
                MraidJsMethods.b(methods, map, isFromMainFrame);
                break;
        }
    }
}
