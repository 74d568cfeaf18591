/*
 * Builds fullscreen ad views from settings fixed at construction. The constructor stores a
 * duration, nine composable slot factories, an AdViewState and a ComposeModifier. Each
 * invoke(context, controller) then makes a new ComposeView whose content is a ComposeContentLambda
 * holding that controller plus every stored value. Extending Lambda with arity 2 and implementing
 * raw Function2 lets the factory be passed wherever a Kotlin two-argument function is expected.
 * Inside invoke the order is fixed: cast and check the arguments, create the view, set its id,
 * then set its content.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function6;

/**
 * A two-argument factory that builds a fullscreen ad ComposeView from a context and an
 * AdPlaybackController, using the slot lambdas and state given at construction.
 */
public final class ComposeAdViewFactory extends Lambda implements Function2 {
    /**
     * Passed unchanged into the content lambda. Nothing in this class reads or checks its value.
     */
    public final long durationMs;
    /**
     * Each slot field is a function taking a Composer and an int, as compiled composable code
     * does. It returns the composable for that slot, whose own parameters start with a BoxScope
     * and end with Composer and int.
     */
    public final Function2<Composer, Integer, Function6<BoxScope, Boolean, Function1<? super ComposeState.Interaction.Button, Unit>, Function0<Unit>, Composer, Integer, Unit>> headerContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, Boolean, Function2<? super ComposeState.Interaction.Button, ? super ComposeState.Interaction.Button.ButtonType, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit>> bodyContent;
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ComposeState.Interaction.Button, Unit>, Composer, Integer, Unit>> footerContent;
    /**
     * Has exactly the same type as footerContent, so swapping the two constructor arguments still
     * compiles and silently exchanges the slots.
     */
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ComposeState.Interaction.Button, Unit>, Composer, Integer, Unit>> closeContent;
    /**
     * The only slot that receives a StateValue of AdPlaybackController.PlaybackStep rather than a
     * PlaybackState.
     */
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, StateValue<? extends AdPlaybackController.PlaybackStep>, Function1<? super ComposeState.Interaction.Button, Unit>, Function0<Unit>, Composer, Integer, Unit>> progressContent;
    public final AdViewState adState;
    /**
     * ctaContent and skipContent keep their generic types when copied in invoke, while the other
     * slots are read as raw Function2.
     */
    public final Function2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>> ctaContent;
    public final Function2<Composer, Integer, Function6<BoxScope, Content, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> skipContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, PlaybackState, Function1<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>> overlayContent;
    public final ComposeModifier callbacks;

    /**
     * Parameters are Object because the raw Function2 interface is implemented, so the types are
     * enforced only by the casts below.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of the wrong type throws ClassCastException here. A null passes the
        // cast and is caught by the checks that follow.
        Context context = (Context) obj;
        AdPlaybackController adPlaybackController = (AdPlaybackController) obj2;
        // Both arguments are checked first, and a null argument throws before any view is created.
        Intrinsics.checkNotNullParameter(context, "context");
        // The error for a null controller names the parameter "adViewModel", not
        // "adPlaybackController".
        Intrinsics.checkNotNullParameter(adPlaybackController, "adViewModel");
        // Each invoke builds a new ComposeView, so one factory can serve several screens without
        // sharing a view.
        ComposeView composeView = new ComposeView(context);
        // Fields are copied into locals so the content lambda receives the values themselves
        // rather than this factory.
        long j = this.durationMs;
        Function2 composeFunction2 = this.headerContent;
        Function2 composeFunction22 = this.bodyContent;
        Function2 composeFunction23 = this.footerContent;
        Function2 composeFunction24 = this.closeContent;
        Function2 composeFunction25 = this.progressContent;
        AdViewState adViewState = this.adState;
        Function2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>> composeFunction26 = this.ctaContent;
        Function2<Composer, Integer, Function6<BoxScope, Content, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> composeFunction27 = this.skipContent;
        Function2 composeFunction28 = this.overlayContent;
        ComposeModifier composeModifier = this.callbacks;
        // The fixed fullscreen id lets code outside this view find it by id. Two such views under
        // one parent would carry the same id.
        composeView.setId(AdViewIds.moloco_fullscreen_ad_view_id);
        // Every field is captured into one content lambda when the view is created. Changing a
        // field afterwards would not affect views already built.
        composeView.setContent((Function2) ComposableLambdaKt.c(-1428601998, new ComposeContentLambda(adPlaybackController, j, composeFunction2, composeFunction22, composeFunction23, composeFunction24, composeFunction25, adViewState, composeFunction26, composeFunction27, composeFunction28, composeModifier), true));
        // The view is returned unattached, and its content is composed only once the caller adds
        // it to a window.
        return composeView;
    }

    /**
     * Slot lambdas are stored as given. The casts only drop the declared variance.
     */
    public ComposeAdViewFactory(long j, Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Boolean, ? super Function1<? super ComposeState.Interaction.Button, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction2, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super Boolean, ? super Function2<? super ComposeState.Interaction.Button, ? super ComposeState.Interaction.Button.ButtonType, Unit>, ? super Function1<? super Boolean, Unit>, ? super Composer, ? super Integer, Unit>> composeFunction22, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ComposeState.Interaction.Button, Unit>, ? super Composer, ? super Integer, Unit>> composeFunction23, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ComposeState.Interaction.Button, Unit>, ? super Composer, ? super Integer, Unit>> composeFunction24, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super StateValue<? extends AdPlaybackController.PlaybackStep>, ? super Function1<? super ComposeState.Interaction.Button, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction25, AdViewState adViewState, Function2<? super Composer, ? super Integer, ? extends Function5<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Composer, ? super Integer, Unit>> composeFunction26, Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Content, ? super Function0<Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction27, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Function1<? super Boolean, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction28, ComposeModifier composeModifier) {
        // Declares arity 2, matching invoke(context, adViewModel).
        super(2);
        // The constructor does no null checks, so a null slot or state is stored as it is.
        this.durationMs    = j;
        this.headerContent = (Function2) composeFunction2;
        this.bodyContent   = (Function2) composeFunction22;
        this.footerContent = (Function2) composeFunction23;
        this.closeContent  = (Function2) composeFunction24;
        this.progressContent = (Function2) composeFunction25;
        this.adState         = adViewState;
        this.ctaContent      = (Function2) composeFunction26;
        this.skipContent     = (Function2) composeFunction27;
        this.overlayContent  = (Function2) composeFunction28;
        this.callbacks       = composeModifier;
    }
}
