/*
 * Turns one configuration model object into the settings and Compose controls of a player overlay,
 * and into a banner variant. createPlayerConfig reads flags, delays and sizes right away. It then
 * defines a factory per control that captures config and hideOptional and reads its section of the
 * model only when the overlay invokes it with a Composer. alignmentFor maps the horizontal and
 * vertical position each section carries to one alignment, and missing icon sizes fall back to
 * defaultIconSize. createBannerConfig and createTimerButton reuse the same timer and player path.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdLayoutFactory {
    @NotNull
    public static final Lazy defaultConfig = LazyKt.lazy(DefaultAdSampler.INSTANCE);
    public static final long defaultTint = Color.d;
    /**
     * The text button falls back to this same value when its section has no color; the other
     * controls fall back to defaultTint instead.
     */
    public static final long controlColor = AdColors.defaultColor;
    /**
     * Used by the replay and mute buttons when their section gives no size; the static block
     * derives it from a side of 30 passed for both arguments.
     */
    public static final long defaultIconSize;

    static {
        float side = 30;
        defaultIconSize = DpKt.b(side, side);
    }

    /**
     * The delay and the content both come from config.c(), which must be non-null. hideOptional
     * goes to TimerButtonContent, and the content is wrapped with ButtonContents.of and the value
     * 1.
     */
    public static final TimerButton createTimerButton(com.moloco.sdk.internal.ortb.model.l config, boolean hideOptional) {
        int delay = config.c().e();
        com.moloco.sdk.internal.ortb.model.q timerConfig = config.c();
        ButtonContent content = ButtonContents.of(new TimerButtonContent(timerConfig, hideOptional), 1);
        return new TimerButton(delay, content);
    }

    // Maps the configured horizontal and vertical position to an alignment; top-start when nothing matches.
    public static final BiasAlignment alignmentFor(com.moloco.sdk.internal.ortb.model.j horizontal,
            com.moloco.sdk.internal.ortb.model.s vertical) {
        // Start and Left are treated alike, as are End and Right, so each of Top, Center and
        // Bottom pairs with three horizontal groups for nine results. Top is tested first, then
        // Center, then Bottom.
        com.moloco.sdk.internal.ortb.model.s top = com.moloco.sdk.internal.ortb.model.s.Top;
        BiasAlignment alignment;
        if (vertical == top
                && (horizontal == com.moloco.sdk.internal.ortb.model.j.Start || horizontal == com.moloco.sdk.internal.ortb.model.j.Left)) {
            alignment = Alignment.Companion.a;
        } else if (vertical == top && horizontal == com.moloco.sdk.internal.ortb.model.j.Center) {
            alignment = Alignment.Companion.b;
        } else if (vertical == top
                && (horizontal == com.moloco.sdk.internal.ortb.model.j.End || horizontal == com.moloco.sdk.internal.ortb.model.j.Right)) {
            alignment = Alignment.Companion.c;
        } else {
            com.moloco.sdk.internal.ortb.model.s center = com.moloco.sdk.internal.ortb.model.s.Center;
            if (vertical == center && (horizontal == com.moloco.sdk.internal.ortb.model.j.Start
                    || horizontal == com.moloco.sdk.internal.ortb.model.j.Left)) {
                alignment = Alignment.Companion.d;
            } else if (vertical == center && horizontal == com.moloco.sdk.internal.ortb.model.j.Center) {
                alignment = Alignment.Companion.e;
            } else if (vertical == center && (horizontal == com.moloco.sdk.internal.ortb.model.j.End
                    || horizontal == com.moloco.sdk.internal.ortb.model.j.Right)) {
                alignment = Alignment.Companion.f;
            } else {
                com.moloco.sdk.internal.ortb.model.s bottom = com.moloco.sdk.internal.ortb.model.s.Bottom;
                // Any pair outside the nine ends in the same alignment as Top with Start, for
                // example a null vertical or a horizontal value not listed. Bottom with Right, by
                // contrast, gives Alignment.Companion.i.
                alignment = vertical == bottom && (horizontal == com.moloco.sdk.internal.ortb.model.j.Start
                        || horizontal == com.moloco.sdk.internal.ortb.model.j.Left) ? Alignment.Companion.g
                        : vertical == bottom && horizontal == com.moloco.sdk.internal.ortb.model.j.Center ? Alignment.Companion.h
                        : vertical == bottom && (horizontal == com.moloco.sdk.internal.ortb.model.j.End
                        || horizontal == com.moloco.sdk.internal.ortb.model.j.Right) ? Alignment.Companion.i
                        : Alignment.Companion.a;
            }
        }
        return alignment;
    }

    /**
     * hideOptional is false here, so the text button and progress indicator can still appear; the
     * one TimerButton instance fills both button slots of BannerConfig.
     */
    @NotNull
    public static final BannerConfig createBannerConfig(@NotNull com.moloco.sdk.internal.ortb.model.l config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        TimerButton button = createTimerButton(config, false);
        return new BannerConfig(createPlayerConfig(config, false), button, button);
    }

    /**
     * The plain values below are read once per call, while the control factories defined further
     * down read config again each time the overlay invokes them.
     */
    public static final PlayerConfig createPlayerConfig(com.moloco.sdk.internal.ortb.model.l config, boolean hideOptional) {
        boolean startMuted = config.i().i();
        com.moloco.sdk.internal.ortb.model.q skipConfig = config.o();
        OverlayComponent overlayComponent = null;
        // skippable is null when config.o() is null and Boolean.TRUE otherwise; it is never FALSE.
        // The skip delay likewise drops to 0 without config.o().
        Boolean skippable = skipConfig == null ? null : Boolean.TRUE;
        com.moloco.sdk.internal.ortb.model.q skipDelayConfig = config.o();
        int bannerIconSize = 0;
        int skipDelay = skipDelayConfig != null ? skipDelayConfig.e() : 0;
        com.moloco.sdk.internal.ortb.model.a actionConfig = config.a();
        // The secondary flag needs config.a() with both a() and e() true, and the second
        // config.a() call runs only after the null check has passed. The primary flag needs only
        // a().
        boolean secondaryEnabled = actionConfig != null && actionConfig.a() && config.a().e();
        com.moloco.sdk.internal.ortb.model.a primaryActionConfig = config.a();
        boolean primaryEnabled = primaryActionConfig != null && primaryActionConfig.a();
        int closeDelay = config.c().e();
        com.moloco.sdk.internal.ortb.model.h bannerConfig = config.g();
        // bannerIconSize stays 0 unless config.g(), its e() and that object's a() are all present.
        if (bannerConfig != null) {
            com.moloco.sdk.internal.ortb.model.i iconConfig = bannerConfig.e();
            if (iconConfig != null) {
                SizeValue iconSize = iconConfig.a();
                if (iconSize != null) {
                    bannerIconSize = iconSize.value;
                }
            }
        }
        // Each factory is a two-argument function of a Composer and change flags; the flags are
        // unboxed but not used. On every path that returns, each composer.A call is matched by a
        // composer.I call, and edits must keep that pairing balanced.
        final class ReplayButtonFactory extends Lambda implements Callable2 {
            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                composer.A(-234550069);
                Callable3 groupHook = ComposerKt.a;
                com.moloco.sdk.internal.ortb.model.n replayConfig = config.m();
                ComposableLambdaImpl content;
                // Without a config.m() section there is no replay button: the factory returns null
                // content.
                if (replayConfig == null) {
                    content = null;
                } else {
                    SizeValue sizeValue = replayConfig.c();
                    long size;
                    // A missing size falls back to defaultIconSize; otherwise the one value is
                    // passed for both sides, so a size of 40 gives the pair 40 and 40.
                    if (sizeValue != null) {
                        float side = sizeValue.value;
                        size = DpKt.b(side, side);
                    } else {
                        size = AdLayoutFactory.defaultIconSize;
                    }
                    BiasAlignment alignment = AdLayoutFactory.alignmentFor(replayConfig.g(), replayConfig.k());
                    float padding = replayConfig.i();
                    PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
                    // The icon size comes from the button size with factor 0.65 here, 0.6 for mute
                    // and 0.4 for skip.
                    long iconSize = DpSize.c(0.65F, size);
                    long backgroundColor = replayConfig.e();
                    Color color = replayConfig.a();
                    // A section without a color uses defaultTint.
                    content = PlayerControls.replayButton(size, iconSize, color != null ? color.a : AdLayoutFactory.defaultTint, alignment, paddingValues, backgroundColor,
                            PainterResources_androidKt.a(AdDrawables.moloco_replay, composer), composer, 16777216, 260);
                }
                composer.I();
                return content;
            }

            public ReplayButtonFactory() {
                super(2);
            }
        }
        ReplayButtonFactory replayButton = new ReplayButtonFactory();
        final class MuteButtonFactory extends Lambda implements Callable2 {
            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                composer.A(-672508343);
                Callable3 groupHook = ComposerKt.a;
                // Unlike replay and skip, mute has no null branch: config.i() is dereferenced
                // directly, as it already is for startMuted.
                SizeValue sizeValue = config.i().c();
                long size;
                if (sizeValue != null) {
                    float side = sizeValue.value;
                    size = DpKt.b(side, side);
                } else {
                    size = AdLayoutFactory.defaultIconSize;
                }
                BiasAlignment alignment = AdLayoutFactory.alignmentFor(config.i().g(), config.i().m());
                float padding = config.i().k();
                PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
                long iconSize = DpSize.c(0.6F, size);
                long backgroundColor = config.i().e();
                Color color = config.i().a();
                ComposableLambdaImpl content = PlayerControls.muteButton(size, iconSize, color != null ? color.a : AdLayoutFactory.defaultTint, alignment, paddingValues, backgroundColor,
                        PainterResources_androidKt.a(AdDrawables.moloco_volume_off, composer),
                        PainterResources_androidKt.a(AdDrawables.moloco_volume_on, composer), composer, 150994944, 516);
                composer.I();
                return content;
            }

            public MuteButtonFactory() {
                super(2);
            }
        }
        MuteButtonFactory muteButton = new MuteButtonFactory();
        com.moloco.sdk.internal.ortb.model.q timerConfig = config.c();
        // The timer content is built once per call and handed to the overlay directly, while the
        // other controls go in as factories.
        TimerButtonContent timerContent = new TimerButtonContent(timerConfig, hideOptional);
        final class SkipButtonFactory extends Lambda implements Callable2 {
            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                composer.A(-1242790362);
                Callable3 groupHook = ComposerKt.a;
                com.moloco.sdk.internal.ortb.model.q skip = config.o();
                ComposableLambdaImpl content;
                // The skip button exists only with a config.o() section, matching skippable and
                // skipDelay above.
                if (skip == null) {
                    content = null;
                } else {
                    float side = skip.c();
                    // skip.c() is used both for the side of the button and as the base of the text
                    // size.
                    long size = DpKt.b(side, side);
                    BiasAlignment alignment = AdLayoutFactory.alignmentFor(skip.i(), skip.m());
                    float padding = skip.k();
                    PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
                    long backgroundColor = skip.g();
                    long fullTextSize = TextUnitKt.b(skip.c());
                    // If TextUnitKt.c reports true for that text size, the factory throws
                    // IllegalArgumentException instead of halving it.
                    if (!!TextUnitKt.c(fullTextSize)) {
                        throw new IllegalArgumentException("Cannot perform operation for Unspecified type.".toString());
                    }
                    // The value from TextUnit.c is halved, for example 24 becomes 12, and rebuilt
                    // with only the bits of fullTextSize kept by the mask.
                    long textSize = TextUnitKt.d(TextUnit.c(fullTextSize) / 2, 0xff00000000L & fullTextSize);
                    long iconSize = DpSize.c(0.4F, size);
                    Color color = skip.a();
                    long tint = color != null ? color.a : AdLayoutFactory.defaultTint;
                    composer.A(-868162195);
                    IconSpec.Painted icon = SkipButtons.icon(PainterResources_androidKt.a(AdDrawables.moloco_skip, composer), iconSize, tint, composer, 4);
                    composer.I();
                    content = SkipButtons.button(alignment, paddingValues, backgroundColor, size, textSize, icon, composer, 196608, 128);
                }
                composer.I();
                return content;
            }

            public SkipButtonFactory() {
                super(2);
            }
        }
        SkipButtonFactory skipButton = new SkipButtonFactory();
        final class TextButtonFactory extends Lambda implements Callable2 {
            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                composer.A(-1069479578);
                Callable3 groupHook = ComposerKt.a;
                com.moloco.sdk.internal.ortb.model.f buttonConfig;
                ComposableLambdaImpl content;
                // With hideOptional set, or with no config.e() section, no text button is
                // produced; the assignment inside the condition runs only when hideOptional is
                // false.
                if (!hideOptional && (buttonConfig = config.e()) != null) {
                    BiasAlignment alignment = AdLayoutFactory.alignmentFor(buttonConfig.e(), buttonConfig.m());
                    float padding = buttonConfig.i();
                    PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
                    String text = buttonConfig.k();
                    long backgroundColor = buttonConfig.c();
                    Color color = buttonConfig.a();
                    long tint = color != null ? color.a : AdColors.defaultColor;
                    String title = buttonConfig.g();
                    composer.A(-1689381278);
                    content = ComposableLambdaKt.b(composer, 1780811600, new TextButtonContent(alignment, paddingValues, title, text, backgroundColor, tint));
                    composer.I();
                } else {
                    content = null;
                }
                composer.I();
                return content;
            }

            public TextButtonFactory() {
                super(2);
            }
        }
        TextButtonFactory textButton = new TextButtonFactory();
        // When config.s() is true the overlay component stays null; otherwise the shared lazy
        // default is created on first use and reused after that.
        if (config.s()) {
            Lazy lazyComponent = OverlayComponents.lazyDefault;
        } else {
            overlayComponent = (OverlayComponent) OverlayComponents.lazyDefault.getValue();
        }
        final class ProgressIndicatorFactory extends Lambda implements Callable2 {
            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                composer.A(-722858010);
                Callable3 groupHook = ComposerKt.a;
                com.moloco.sdk.internal.ortb.model.m indicatorConfig;
                ComposableLambdaImpl content;
                // Like the text button, the progress indicator is dropped when hideOptional is set
                // or config.k() is null.
                if (!hideOptional && (indicatorConfig = config.k()) != null) {
                    BiasAlignment alignment = AdLayoutFactory.alignmentFor(indicatorConfig.c(), indicatorConfig.g());
                    float padding = indicatorConfig.e();
                    content = PlayerControls.progressIndicator(alignment, new PaddingValuesImpl(padding, padding, padding, padding), indicatorConfig.a(), composer, 0);
                } else {
                    content = null;
                }
                composer.I();
                return content;
            }

            public ProgressIndicatorFactory() {
                super(2);
            }
        }
        final class BadgeFactory extends Lambda implements Callable2 {
            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                composer.A(-1160816284);
                Callable3 groupHook = ComposerKt.a;
                // A missing config.q() section does not drop the badge: the factory then falls
                // back to AdBadges.badge with null alignment and padding.
                com.moloco.sdk.internal.ortb.model.r badgeConfig = config.q();
                composer.A(656099873);
                ComposableLambdaImpl content;
                if (badgeConfig == null) {
                    content = null;
                } else {
                    BiasAlignment alignment = AdLayoutFactory.alignmentFor(badgeConfig.a(), badgeConfig.e());
                    float padding = badgeConfig.c();
                    content = AdBadges.badge(alignment, new PaddingValuesImpl(padding, padding, padding, padding), composer, 0);
                }
                composer.I();
                ComposableLambdaImpl result = content == null ? AdBadges.badge(null, null, composer, 3) : content;
                composer.I();
                return result;
            }

            public BadgeFactory() {
                super(2);
            }
        }
        // The overlay takes its parts in a fixed order: replay, mute, timer content, skip, text,
        // overlay component, progress, badge.
        PlayerOverlay overlay = PlayerControls.overlay(replayButton, muteButton, timerContent, skipButton, textButton, overlayComponent, new ProgressIndicatorFactory(), new BadgeFactory(), 1537);
        // PlayerConfig takes startMuted, skippable, skip delay, close delay, banner icon size,
        // secondary flag, primary flag and overlay in that order. Swapping two int or two boolean
        // values would still compile.
        return new PlayerConfig(startMuted, skippable, skipDelay, closeDelay, bannerIconSize, secondaryEnabled, primaryEnabled, overlay);
    }
}
