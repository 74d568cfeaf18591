package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

/**
 * A two-argument factory that builds a fullscreen ad ComposeView from a context and an
 * AdPlaybackController, using the slot lambdas and state given at construction.
 */
public final class ComposeAdViewFactory extends FunctionBase implements ComposeFunction2 {
    public final long durationMs;
    public final ComposeFunction2<Composer, Integer, Function6<BoxScope, Boolean, Consumer2<? super ComposeState.Interaction.Button, Unit>, Function0<Unit>, Composer, Integer, Unit>> headerContent;
    public final ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, Boolean, ComposeFunction2<? super ComposeState.Interaction.Button, ? super ComposeState.Interaction.Button.ButtonType, Unit>, Consumer2<? super Boolean, Unit>, Composer, Integer, Unit>> bodyContent;
    public final ComposeFunction2<Composer, Integer, ComposableLambda8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Consumer2<? super ComposeState.Interaction.Button, Unit>, Composer, Integer, Unit>> footerContent;
    public final ComposeFunction2<Composer, Integer, ComposableLambda8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Consumer2<? super ComposeState.Interaction.Button, Unit>, Composer, Integer, Unit>> closeContent;
    public final ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, StateValue<? extends AdPlaybackController.PlaybackStep>, Consumer2<? super ComposeState.Interaction.Button, Unit>, Function0<Unit>, Composer, Integer, Unit>> progressContent;
    public final AdViewState adState;
    public final ComposeFunction2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>> ctaContent;
    public final ComposeFunction2<Composer, Integer, Function6<BoxScope, Content, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> skipContent;
    public final ComposeFunction2<Composer, Integer, SevenArgFunction<BoxScope, Boolean, PlaybackState, Consumer2<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>> overlayContent;
    public final ComposeModifier callbacks;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        AdPlaybackController adPlaybackController = (AdPlaybackController) obj2;
        // Both arguments are checked first, and a null argument throws before any view is created.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adPlaybackController, "adViewModel");
        // Each invoke builds a new ComposeView, so one factory can serve several screens without
        // sharing a view.
        ComposeView composeView = new ComposeView(context);
        long j = this.durationMs;
        ComposeFunction2 composeFunction2 = this.headerContent;
        ComposeFunction2 composeFunction22 = this.bodyContent;
        ComposeFunction2 composeFunction23 = this.footerContent;
        ComposeFunction2 composeFunction24 = this.closeContent;
        ComposeFunction2 composeFunction25 = this.progressContent;
        AdViewState adViewState = this.adState;
        ComposeFunction2<Composer, Integer, Function5<BoxScope, Boolean, PlaybackState, Composer, Integer, Unit>> composeFunction26 = this.ctaContent;
        ComposeFunction2<Composer, Integer, Function6<BoxScope, Content, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> composeFunction27 = this.skipContent;
        ComposeFunction2 composeFunction28 = this.overlayContent;
        ComposeModifier composeModifier = this.callbacks;
        // The fixed fullscreen id lets code outside this view find it by id. Two such views under
        // one parent would carry the same id.
        composeView.setId(AdViewIds.moloco_fullscreen_ad_view_id);
        // Every field is captured into one content lambda when the view is created. Changing a
        // field afterwards would not affect views already built.
        composeView.setContent((ComposeFunction2) ComposableLambdaKt.c(-1428601998, new ComposeContentLambda(adPlaybackController, j, composeFunction2, composeFunction22, composeFunction23, composeFunction24, composeFunction25, adViewState, composeFunction26, composeFunction27, composeFunction28, composeModifier), true));
        return composeView;
    }

    /**
     * Slot lambdas are stored as given. The casts only drop the declared variance.
     */
    public ComposeAdViewFactory(long j, ComposeFunction2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Boolean, ? super Consumer2<? super ComposeState.Interaction.Button, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction2, ComposeFunction2<? super Composer, ? super Integer, ? extends SevenArgFunction<? super BoxScope, ? super Boolean, ? super Boolean, ? super ComposeFunction2<? super ComposeState.Interaction.Button, ? super ComposeState.Interaction.Button.ButtonType, Unit>, ? super Consumer2<? super Boolean, Unit>, ? super Composer, ? super Integer, Unit>> composeFunction22, ComposeFunction2<? super Composer, ? super Integer, ? extends ComposableLambda8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Consumer2<? super ComposeState.Interaction.Button, Unit>, ? super Composer, ? super Integer, Unit>> composeFunction23, ComposeFunction2<? super Composer, ? super Integer, ? extends ComposableLambda8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Consumer2<? super ComposeState.Interaction.Button, Unit>, ? super Composer, ? super Integer, Unit>> composeFunction24, ComposeFunction2<? super Composer, ? super Integer, ? extends SevenArgFunction<? super BoxScope, ? super Boolean, ? super StateValue<? extends AdPlaybackController.PlaybackStep>, ? super Consumer2<? super ComposeState.Interaction.Button, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction25, AdViewState adViewState, ComposeFunction2<? super Composer, ? super Integer, ? extends Function5<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Composer, ? super Integer, Unit>> composeFunction26, ComposeFunction2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Content, ? super Function0<Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction27, ComposeFunction2<? super Composer, ? super Integer, ? extends SevenArgFunction<? super BoxScope, ? super Boolean, ? super PlaybackState, ? super Consumer2<? super Boolean, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> composeFunction28, ComposeModifier composeModifier) {
        // Declares arity 2, matching invoke(context, adViewModel).
        super(2);
        this.durationMs    = j;
        this.headerContent = (ComposeFunction2) composeFunction2;
        this.bodyContent   = (ComposeFunction2) composeFunction22;
        this.footerContent = (ComposeFunction2) composeFunction23;
        this.closeContent  = (ComposeFunction2) composeFunction24;
        this.progressContent = (ComposeFunction2) composeFunction25;
        this.adState         = adViewState;
        this.ctaContent      = (ComposeFunction2) composeFunction26;
        this.skipContent     = (ComposeFunction2) composeFunction27;
        this.overlayContent  = (ComposeFunction2) composeFunction28;
        this.callbacks       = composeModifier;
    }
}
