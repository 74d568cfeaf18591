/*
 * Places a caller-owned WebView in Compose UI. A view factory wraps the WebView in a FrameLayout,
 * optional content is passed to the decorator, and a disposable effect keyed on the WebView
 * returns a WebViewDisposableResult for it. When a recompose scope is present, a Restart lambda is
 * stored there, and it calls WebViewContent again with the same WebView, content and flags. All
 * the local classes capture the same webView.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewKt {
    /**
     * Shows the given WebView inside a FrameLayout that fills the available space,
     * optionally followed by extra content.
     *
     * @param webView the WebView to show
     * @param modifier a compose modifier
     * @param content optional extra content
     */
    @Composable
    @ComposableTarget
    public static final void WebViewContent(@NotNull WebView webView, @Nullable Modifier modifier, @Nullable ContentDecorator content,
            @Nullable Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        ComposerImpl impl = composer.t(-1111633024);
        // Use the default modifier when none was passed
        if ((defaults & 2) != 0) {
            modifier = Modifier.Companion.b;
        }
        // The view and content setup runs between this call and impl.R(false) below, so new steps
        // of that kind belong inside this span.
        impl.A(-1335812377);
        final class ViewFactory extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Context context = (Context) o;
                Intrinsics.checkNotNullParameter(context, "it");
                // Wrap in a layout to allow the WebView to always have layout params
                ViewGroup group = new FrameLayout(context);
                // Colour 0 is transparent and visibility 0 is View.VISIBLE.
                webView.setBackgroundColor(0);
                webView.setVisibility(0);
                // Both -1 values are MATCH_PARENT. addView needs a WebView that has no parent yet,
                // so the same WebView cannot sit in two such groups at once.
                group.addView(webView, new ViewGroup.LayoutParams(-1, -1));
                return group;
            }

            public ViewFactory() {
                super(1);
            }
        }
        // changed & 0x70 keeps only bits 4 to 6 of the caller's flags for the modifier argument.
        AndroidView_androidKt.a(new ViewFactory(), modifier, null, impl, changed & 0x70, 4);
        if (content != null) {
            final class ContentLambda extends Lambda implements BiCallback {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer groupComposer = (Composer) o;
                    // Skip the group when nothing changed
                    if ((((Number) o1).intValue() & 0xb) == 2 && groupComposer.b()) {
                        groupComposer.i();
                    }
                    return Unit.INSTANCE;
                }

                public ContentLambda() {
                    super(2);
                }
            }
            // The flags are shifted right by 3, kept to bits 4 to 6, then 6 is set: changed 0x380
            // gives 0x70, then 0x76.
            content.decorate((BiCallback) ComposableLambdaKt.b(impl, 1018657295, new ContentLambda()), impl, changed >> 3 & 0x70 | 6);
        }
        impl.R(false);
        final class DisposeEffect extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
                // The result is built around the same webView that is passed as the key below.
                return new WebViewDisposableResult(webView);
            }

            public DisposeEffect() {
                super(1);
            }
        }
        EffectsKt.a(webView, new DisposeEffect(), impl);
        RecomposeScopeImpl scope = impl.U();
        if (scope != null) {
            // modifier may be reassigned above, and local classes can only capture effectively
            // final variables, so the value in use is copied here.
            Modifier currentModifier = modifier;
            final class Restart extends Lambda implements BiCallback {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    ((Number) o1).intValue();
                    // changed | 1 sets bit 0 on the rerun, and the modifier used is the one
                    // settled above, not the caller's original null.
                    WebViewKt.WebViewContent(webView, currentModifier, content, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scope.d = new Restart();
        }
    }
}
