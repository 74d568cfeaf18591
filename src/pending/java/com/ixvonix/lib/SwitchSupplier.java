/*
 * Deferred provider whose type selects one of four static factory calls, applied to the two stored
 * arguments. Each case casts the arguments to the types its call needs. If the type and the
 * arguments do not match, get throws ClassCastException when it runs, not when the object is
 * built.
 */
package com.ixvonix.lib;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;

public final class SwitchSupplier implements Provider {
    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    public SwitchSupplier(int i, Object firstArg, Object secondArg) {
        this.type = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return MediaSourceFactoryLoader.newInstance((Class) this.firstArg, (DataSource2.FactoryBuilder) this.secondArg);
            case 1:
                return SimpleBasePlayer.i((SimpleBasePlayer.State) this.firstArg, (SurfaceView) this.secondArg);
            case 2:
                return SimpleBasePlayer.Q((SimpleBasePlayer.State) this.firstArg, (SurfaceHolder) this.secondArg);
            // Any type other than 0, 1 or 2 takes this branch.
            default:
                return DefaultMediaSourceFactory.a.e((Class) this.firstArg, (DataSource.Factory) this.secondArg);
        }
    }
}
