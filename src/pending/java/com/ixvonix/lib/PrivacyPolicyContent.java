/*
 * Composable lambda that builds a ContentModel from stored styles, assets and click handlers and
 * renders it with ContentScreen. Compose calls invoke with the modifier, the composer and a
 * changed bitmask. The lambda first settles the modifier's change bits and may skip. Otherwise it
 * maps assets through AssetMappingKt and assembles the model.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyContent extends Lambda implements Function3 {

    public final ContentState contentState;
    public final IntHolder.Item linkStyle;
    public final Function1<Integer, Unit> onAssetIdClick;
    public final EventData.Subtitle2 titleStyle;
    public final ComposeTheme privacyPolicy;
    public final EventData.Title bodyStyle;
    public final EventData.Footer footerStyle;
    public final boolean showPrivacy;
    public final Function0<Unit> onPrivacyClick;
    public final ComposeModifier modifierState;

    public PrivacyPolicyContent(DefaultContentState contentState, IntHolder.Item linkStyle, Function1<Integer, Unit> onAssetIdClick, EventData.Subtitle2 titleStyle, ComposeTheme privacyPolicy, EventData.Title bodyStyle, EventData.Footer footerStyle, boolean showPrivacy, Function0<Unit> onPrivacyClick, ComposeModifier modifierState) {
        // super(3) declares the arity that matches the three arguments Function3's invoke
        // receives.
        super(3);
        this.contentState = contentState;
        this.linkStyle = linkStyle;
        this.onAssetIdClick = onAssetIdClick;
        this.titleStyle = titleStyle;
        this.privacyPolicy = privacyPolicy;
        this.bodyStyle = bodyStyle;
        this.footerStyle = footerStyle;
        this.showPrivacy = showPrivacy;
        this.onPrivacyClick = onPrivacyClick;
        this.modifierState = modifierState;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(modifier, "it");
        // Mask 14 covers the modifier's bits. When none are set, the composer is asked about the
        // modifier and the call sets 4 or 2, so a changed value of 0 becomes 4 or 2.
        if ((changed & 14) == 0) {
            changed |= composer.l(modifier) ? 4 : 2;
        }

        // Only when changed masked with 91 equals 18 and composer.b() is true does the lambda call
        // composer.i() and build nothing. Changed 18 passes the mask test (18 & 91 = 18), while
        // changed 4 does not (4 & 91 = 0).
        if ((changed & 91) == 18 && composer.b()) {
            composer.i();
        } else {
            Function3 composerChange = ComposerKt.a;
            ContentModel.Header header = new ContentModel.Header(this.contentState, AssetMappingKt.toAssetItem(this.linkStyle, this.onAssetIdClick));
            EventData.Subtitle2 linkAsset = AssetMappingKt.toLinkAsset(this.privacyPolicy, this.onAssetIdClick);
            EventData.Rating ratingAsset = AssetMappingKt.toRatingAsset(this.privacyPolicy, this.onAssetIdClick);
            Function0<Unit> onPrivacyClick = this.onPrivacyClick;
            // This null check runs before showPrivacy is tested, so onPrivacyClick must be
            // non-null even when the model ends up without it.
            Intrinsics.checkNotNullParameter(onPrivacyClick, "onPrivacyClick");
            // When showPrivacy is false, the model receives no privacy click handler.
            Function0<Unit> privacyClick = !this.showPrivacy ? null : onPrivacyClick;
            Function1<Integer, Unit> onAssetIdClick = this.onAssetIdClick;
            Intrinsics.checkNotNullParameter(onAssetIdClick, "onAssetIdClick");
            AssetClickHandler assetClickHandler = new AssetClickHandler(onAssetIdClick);
            // ContentScreen gets only the modifier bits of changed, masked with 14, since the
            // modifier is the one argument passed straight through.
            ContentScreenKt.ContentScreen(modifier, new ContentModel(header, this.titleStyle, linkAsset, this.bodyStyle, ratingAsset, this.footerStyle, privacyClick, assetClickHandler), this.modifierState, composer, changed & 14, 0);
        }
        return Unit.INSTANCE;
    }
}
