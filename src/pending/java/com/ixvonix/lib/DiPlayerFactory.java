/*
 * Supplies objects to the Smaato dependency-injection container, with each factory instance fixed
 * to one kind. get dispatches on that kind to a DiPlayerLayer provider method and passes the
 * container through.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiPlayerFactory implements ClassFactory {
    public final int kind;

    public DiPlayerFactory(final int value) {
        this.kind = value;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        int kind = this.kind;
        Object o;
        switch (kind) {
            case 1:
                o = DiPlayerLayer.b(diConstructor);
                break;
            case 0:
                o  = DiPlayerLayer.d(diConstructor);
                break;
            case 2:
                o = DiPlayerLayer.h(diConstructor);
                break;
            case 3:
                o = DiPlayerLayer.u(diConstructor);
                break;
            // Any kind other than 0 to 3, including negative values, falls through to m.
            default:
                o = DiPlayerLayer.m(diConstructor);
        }
        return o;
    }
    
}
