/*
 * Two composable helpers build a skip button. skipButton replaces each parameter whose bit is set
 * in defaultMask with a default, repacks the changed flags and hands everything to
 * SkipButtonLayout.create with the SKIP button type. When bit 64 is set, it gets its ButtonState
 * from createSkipButtonConfig with mask 15. Each helper does its work between a call to composer.A
 * with a fixed key and a call to composer.I.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SkipButtonKt {

    @Composable
    @NotNull
    public static final ComposableLambdaImpl
    skipButton(@Nullable BiasAlignment alignment,
               @Nullable PaddingValuesImpl contentPadding,
               long highlightColor,
               long pressingRadius,
               long placementIndex,
               @Nullable ButtonConfig.ButtonState buttonState,
               @Nullable Composer composer,
               int changed,
               int defaultMask)
    {
        composer.A(1884726478);

        // Bits 1, 2, 4, 8, 16 and 64 each replace one parameter, in parameter order; for example,
        // a mask of 3 replaces only alignment and contentPadding.
        if ((defaultMask & 1) != 0) {
            alignment = Alignment.Companion.c;
        }

        if ((defaultMask & 2) != 0) {
            contentPadding = new PaddingValuesImpl(
                    ThemeDefaults.buttonPadding,
                    ThemeDefaults.buttonPadding,
                    ThemeDefaults.buttonPadding,
                    ThemeDefaults.buttonPadding
            );
        }

        if ((defaultMask & 4) != 0) {
            highlightColor = MaterialTheme.a(composer).f();
        }

        if ((defaultMask & 8) != 0) {
            pressingRadius = ThemeDefaults.primaryColor;
        }

        if ((defaultMask & 16) != 0) {
            placementIndex = ThemeDefaults.secondaryColor;
        }

        // No parameter carries this flag: bit 32 of defaultMask alone decides isHidden.
        boolean isHidden = ((defaultMask & 32) != 0);

        if ((defaultMask & 64) != 0) {
            // Mask 15 sets all four bits, so the state gets the default icon, delay, button shape
            // and display time.
            buttonState = createSkipButtonConfig(null, 0, 0 , composer, 15);
        }

        ComposerOperation composerOperation = ComposerKt.a;

        int n = 0xE000;
        // c keeps the bits of changed under the masks 0xE through 0x380000 and always sets
        // 0xC00000. c2 moves changed three bits left and keeps only 0xE000000. For example,
        // changed 1 gives c 0xC00001 and c2 0.
        int c = (changed & 0xE)
                | 0xC00000
                | (changed & 0x70)
                | (changed & 0x380)
                | (changed & 0x1c00)
                | (changed & n)
                | (changed & 458752)
                | (changed & 0x380000);
        int c2 =
                (changed << 3) & 0xE000000;
        ComposableLambdaImpl skipButtonLayout = SkipButtonLayout.create(alignment, contentPadding, highlightColor, pressingRadius, placementIndex, isHidden, buttonState, ComposeState.Action.Button.Type.SKIP, null, composer, c | c2);

        composer.I();

        return skipButtonLayout;
    }


    @Composable
    @NotNull
    public static final ButtonConfig.ButtonState
    createSkipButtonConfig(@Nullable Painter painter,
                           long skipAnimationDelayMs,
                           long displayAfter,
                           @Nullable Composer composer,
                           int mask)
    {
        composer.A(-571269297);

        if ((mask & 1) != 0) {
            painter = PainterResources_androidKt.painterResource(DrawableIds.ic_round_skip_next_24, composer);
        }

        if ((mask & 2) != 0) {
            skipAnimationDelayMs = ThemeDefaults.primaryColor;
        }

        // Bit 4 works the other way from the rest: when set the default shape is kept, and when
        // clear the shape is null.
        RoundedCornerShape shape = ThemeDefaults.buttonShape;
        if ((mask & 4) == 0) {
            shape = null;
        }

        if ((mask & 8) != 0) {
            displayAfter = ThemeDefaults.accentColor;
        }

        ComposerOperation composerOperation = ComposerKt.a;

        // The content description is fixed to "Skip" for every state built here.
        ButtonConfig.ButtonState buttonState = new ButtonConfig.ButtonState(
                painter,
                "Skip", // contentDescription
                skipAnimationDelayMs,
                shape,
                displayAfter
        );

        composer.I();

        return buttonState;
    }
}
