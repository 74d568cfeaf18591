/*
 * A list-row banner slot whose adStyle attribute chooses both the inflated layout and the
 * remote-config source of its ads. loadAds builds one AdLoader on its first call, from that ad
 * list, with a NativeBannerLoadListener that receives this view, the list and the context. Each
 * call, the first included, then asks the loader to load all entries.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixvonix.lib.AccountState;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.RewardTask;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemLoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class NativeBannerView extends FrameLayout {
    public final int adStyle;
    @Nullable
    public final FrameLayout adPlaceholder;
    @Nullable
    public final ItemLoadingView loadingView;
    public boolean isLoaded;
    /** Set false by lists that call loadAds themselves when a row is bound; the view never loads on its own. */
    public boolean autoLoad = true;
    /** Set when the host list is destroyed, so late ad callbacks leave the view alone. */
    public boolean isDestroyed;
    @Nullable
    public AdLoader adLoader;
    @Nullable
    public RewardTask currentAd;
    @Nullable
    public NativeAd nativeAd;

    @NotNull
    private final List<RewardTask> getAdList() {
        // Style 0 reads the category-list banner config and style 1 the recommend-list one. Any
        // other style, or a null config, gives an empty list.
        AccountState accountState;
        switch(this.adStyle) {
            case 0:
                accountState = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(this.getContext()).getCategoryListAdBanner();
                break;
            case 1:
                accountState = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(this.getContext()).getRecommendListAdBanner();
                break;
            default:
                accountState = null;
        }

        return (accountState != null) ? accountState.getAds() : EmptyList.INSTANCE;
    }

    public final void loadAds(Context context) {
        // The loader keeps the ad list and context from this first call, so later calls reuse them
        // even if the remote config or the caller's context has changed.
        if (this.adLoader == null) {
            List<RewardTask> ads = getAdList();
            this.adLoader = new AdLoader(ads);
            this.adLoader.listener = new NativeBannerLoadListener(this, ads, context);
        }

        if (this.adLoader != null) {
            this.adLoader.loadAll();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public NativeBannerView(@NotNull Context context, @Nullable AttributeSet set) {
        super(context, set, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.NativeBannerView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026yleable.NativeBannerView)");
        // Styleable index 0 holds the style, which defaults to 0 when the attribute is absent.
        this.adStyle = typedArray.getInt(0, 0);
        typedArray.recycle();
        // Only style 1 inflates the recommend layout. Style 0 and any other value inflate the
        // library layout, although getAdList returns ads only for 0 and 1.
        View.inflate(context, this.adStyle != 0 && this.adStyle == 1 ? R.layout.recommend_list_banner_ad : R.layout.library_list_banner_ad, this);
        this.adPlaceholder = (FrameLayout) findViewById(R.id.ad_placeholder);
        this.loadingView = (ItemLoadingView) findViewById(R.id.ad_loading);
        // With ads disabled, the view is GONE from construction and takes no layout space.
        if (!DebugConfig.adsEnabled) {
            setVisibility(View.GONE);
        }

    }
}
