/*
 * Shows HTML content by finding a WebViewBase registered in WebViewRegistry.webViews under the
 * content's webViewId and passing it to WebViewKt.WebViewContent. A missing entry, or one that is
 * not a WebViewBase, renders nothing. Whether the registry is consulted depends on the value c0()
 * returns, and the result, possibly null, is passed to H0 before use. Whenever U() yields a scope,
 * one restart lambda is attached to it. That lambda calls HtmlText again with the same content,
 * the resolved modifier, changed | 1 and the same defaults.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HtmlTextKt {
    @Composable
    @ComposableTarget
    public static final void HtmlText(@NotNull Content.HtmlContent htmlContent, @Nullable Modifier modifier, @Nullable Composer composer, int changed, int defaults) {
        int dirty;
        ComposerImpl currentComposer;
        // A null htmlContent fails here, before the composer is touched.
        Intrinsics.checkNotNullParameter(htmlContent, "htmlResource");
        ComposerImpl composerImpl = composer.t(-1230364815);
        // Bit 1 of defaults adds 6 to changed without consulting the composer. Otherwise, when
        // changed has none of the bits in 14, l(htmlContent) decides between adding 4 and 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.l(htmlContent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults plays the same role for the modifier, using 48, 112, 32 and 16. For
        // example, defaults 3 with changed 0 gives dirty 54.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.l(modifier) ? 32 : 16;
        }
        // The rendering body is skipped only when dirty & 91 equals 18 and b() returns true. For
        // example, dirty 54 gives 54 & 91 = 18, so b() decides.
        if ((dirty & 91) != 18 || !composerImpl.b()) {
            Modifier modifier2 = (defaults & 2) != 0 ? Modifier.Companion.b : modifier;
            Function3 composerKey = ComposerKt.a;
            composerImpl.A(-492369756);
            Object cachedContent = composerImpl.c0();
            if (cachedContent == Composer.Companion.a) {
                LinkedHashMap registryMap = WebViewRegistry.webViews;
                int webViewId = htmlContent.webViewId;
                Object registered = WebViewRegistry.webViews.get(webViewId);
                // Any registered object that is not a WebViewBase is treated as absent.
                if (!(registered instanceof WebViewBase)) {
                    registered = null;
                }
                cachedContent = (WebViewBase) registered;
                composerImpl.H0(cachedContent);
            }
            composerImpl.R(false);
            WebViewBase webViewBase = (WebViewBase) cachedContent;
            if (webViewBase != null) {
                WebViewKt.WebViewContent(webViewBase, modifier2, null, composerImpl, 384 | (dirty & 112), 0);
                // The resolved modifier is written back so the restart at the tail receives it
                // instead of the original argument.
                currentComposer = composerImpl;
                modifier = modifier2;
            } else {
                // Without a view, a restart is attached here and the function returns early, so
                // the tail below never adds a second one.
                RecomposeScopeImpl restartScope = composerImpl.U();
                if (restartScope == null) {
                    return;
                }
                // Re-invokes this composable with the same arguments when the scope restarts
                final class MissingContentRestart extends Lambda implements Function2 {
                    MissingContentRestart() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Composer composer3 = (Composer) obj;
                        ((Number) obj2).intValue();
                        HtmlTextKt.HtmlText(htmlContent, modifier2, composer3, changed | 1, defaults);
                        return Unit.INSTANCE;
                    }
                }
                restartScope.d = new MissingContentRestart();
                return;
            }
        } else {
            composerImpl.i();
            currentComposer = composerImpl;
        }
        // Reached after a view was rendered or after the skip path called i(). A null scope
        // attaches nothing.
        RecomposeScopeImpl restartScope2 = currentComposer.U();
        if (restartScope2 != null) {
            Modifier restartModifier = modifier;
            // Re-invokes this composable with the same arguments when the scope restarts
            final class RestartBlock extends Lambda implements Function2 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer3 = (Composer) obj;
                    ((Number) obj2).intValue();
                    HtmlTextKt.HtmlText(htmlContent, restartModifier, composer3, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            }
            restartScope2.d = new RestartBlock();
        }
    }
}
