/*
 * Turns a two-argument view factory into a one-argument function of a Context. On each call the
 * stored ad playback controller is supplied as the factory's second argument.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextViewCreator extends Lambda implements Function1 {
    public final Function2<Context, AdPlaybackController, View> factory;
    public final AdPlaybackControllerImpl controller;

    public ContextViewCreator(Function2<? super Context, ? super AdPlaybackController, ? extends View> factory, AdPlaybackControllerImpl controller) {
        super(1);
        this.factory = (Function2<Context, AdPlaybackController, View>) factory;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context throws here, before the factory is called.
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The same controller instance goes to every view the factory builds.
        return (View) this.factory.invoke(context, this.controller);
    }
}
