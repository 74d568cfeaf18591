/*
 * Class factory for the Smaato dependency-injection container. It picks one of four DiPlayerLayer
 * factory methods using the id fixed at construction, and passes the container straight through.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiFactory implements ClassFactory {
    public final int factoryId;

    public DiFactory(int i) {
        this.factoryId = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        switch (this.factoryId) {
            case 0:
                return DiPlayerLayer.n(diConstructor);
            case 1:
                return DiPlayerLayer.a(diConstructor);
            case 2:
                return DiPlayerLayer.c(diConstructor);
            default:
                // Any id other than 0, 1 or 2 reaches this branch.
                return DiPlayerLayer.r(diConstructor);
        }
    }
}
