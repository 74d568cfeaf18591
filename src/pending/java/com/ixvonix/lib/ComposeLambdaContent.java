/*
 * Composable lambda taking a Composer and changed flags that shows a WebView panel driven by a
 * remembered visibility state. On first composition it seeds a snapshot MutableState from the
 * holder's current value and stores it in the composer's slot. An effect then runs a collector
 * that gets both that state and the holder. The panel is drawn with the callbacks, duration, style
 * and the slot content produced by calling the content function. Nothing is rebuilt when the flags
 * and composer.b() allow a skip.
 */
package com.ixvonix.lib;

import android.webkit.WebView;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaContent extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ButtonStyle.Action.Choice, Unit>, Composer, Integer, Unit>> content;
    public final long duration;
    public final Function0<Unit> onDismiss;
    public final Function1<ButtonStyle.Action.Choice, Unit> onSelect;
    public final int paddingDp;
    public final ComposableContent style;
    public final WebView webView;
    /**
     * Its value only seeds the remembered state; the holder is also handed to the collector.
     */
    public final ValueHolder<Boolean> visibleState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Worked values: flags 2 or 6 give 2 after masking with 11, so the body is skipped if
        // composer.b() is true; flags 1 give 1, so it always recomposes.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.b()) {
            composer.i();
        } else {
            ThreeArgFunction trace = ComposerKt.a;
            ValueHolder<Boolean> visible = this.visibleState;
            composer.A(-492369756);
            Object remembered = composer.B();
            // The state is created only while the slot still holds the empty marker, so it
            // survives recomposition and later holder values do not reseed it.
            if (remembered == Composer.Companion.a) {
                remembered = SnapshotStateKt.d(visible.getValue());
                composer.w(remembered);
            }
            composer.I();
            MutableState mutableState = (MutableState) remembered;
            // The key is the constant Unit, so it never changes between recompositions.
            EffectsKt.c(Unit.INSTANCE, new WebViewStateCollector(mutableState, this.visibleState, null), composer);
            // The content function is called with this composer and flag 0 to get the slot content
            // before the panel call.
            WebViewPanel.show(this.webView, this.paddingDp, mutableState, this.onSelect, this.onDismiss, null, this.duration, this.content.invoke(composer, 0), this.style, composer, 392, 32);
        }
        return Unit.INSTANCE;
    }

    public ComposeLambdaContent(WebView webView, int paddingDp, Function1<? super ButtonStyle.Action.Choice, Unit> onSelect, Function0<Unit> onDismiss, long duration, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ButtonStyle.Action.Choice, Unit>, ? super Composer, ? super Integer, Unit>> content, ComposableContent style, ValueHolder<Boolean> visibleState) {
        // The arity 2 matches the two arguments that invoke receives.
        super(2);
        this.webView = webView;
        this.paddingDp = paddingDp;
        this.onSelect = (Function1<ButtonStyle.Action.Choice, Unit>) onSelect;
        this.onDismiss = onDismiss;
        this.duration = duration;
        // The casts only narrow the generic wildcards; the function object itself is stored as
        // given.
        this.content = (Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ButtonStyle.Action.Choice, Unit>, Composer, Integer, Unit>>) (Function2) content;
        this.style = style;
        this.visibleState = visibleState;
    }
}
