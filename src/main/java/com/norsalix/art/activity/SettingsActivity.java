/*
 * Builds and runs the settings screen. onCreate picks one of three layouts by feature flag, looks
 * up every row, loads stored preferences into switches and thumbnails, and attaches click and
 * toggle listeners; the setup helpers each handle one row. Which rows appear depends on
 * compile-time constants, remote config, billing state and first-launch status, applied in a fixed
 * order in which later checks override earlier ones. A preference listener is registered at the
 * end of onCreate and removed in onDestroy, and onResume refreshes the widget tips and log-out
 * rows. Cache clearing runs in a background coroutine and also starts when permission request 1001
 * is granted.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.AutoChangeColorListener;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.CounterValue;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.InvalidStateException;
import com.ixvonix.lib.PaintingTaskUtils;
import com.ixvonix.lib.PrefChangeListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.SettingsActionListener;
import com.ixvonix.lib.SettingsActionListener2;
import com.ixvonix.lib.SettingsClickListener;
import com.ixvonix.lib.SettingsClickListener2;
import com.ixvonix.lib.SettingsClickListener3;
import com.ixvonix.lib.SettingsSwitchListener;
import com.ixvonix.lib.SettingsToggleListener;
import com.ixvonix.lib.SharedViewModel;
import com.ixvonix.lib.StarsToggleListener;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.BannerAdView;
import com.norsalix.art.activity.fragment.DismissAwareDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.VipCouponList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * View fields stay null when the chosen layout lacks that view, which is why nearly every use
 * below is null-checked. The seven non-nullable text rows are instead checked once, at lookup in
 * onCreate.
 */
public final class SettingsActivity extends BaseActivity {
    /** The privacy policy page, as the settings screen opens it. */
    public static final String URL_PRIVACY = "http://app.example/paint_color_privacy.html";
    public int lastSelection;
    public static final int INITIAL_STATE;
    @Nullable
    public AppCompatTextView effectText;
    @Nullable
    public LottieAnimationView effectThumb;
    @Nullable
    public SwitchCompat switchMusic;
    @Nullable
    public SwitchCompat switchShowComplete;
    @Nullable
    public AppCompatTextView tvSkin;
    @Nullable
    public AppCompatTextView tvOrientation;
    @Nullable
    public AppCompatTextView tvHightlightAreas;
    @Nullable
    public AppCompatTextView tvAutoChangeColor;
    @Nullable
    public AppCompatTextView tvDoubleHints;
    @Nullable
    public AppCompatTextView tvStars;
    @Nullable
    public AppCompatTextView tvRemoveAds;
    @Nullable
    public AppCompatImageView ivSkinThumb;
    @Nullable
    public AppCompatImageView ivHightlightAreasThumb;
    @Nullable
    public SwitchCompat switchOrientation;
    @Nullable
    public SwitchCompat switchVibration;
    @Nullable
    public SwitchCompat switchAutoChangeColor;
    @Nullable
    public SwitchCompat switchDoubleHints;
    @Nullable
    public SwitchCompat switchStars;
    @Nullable
    public AppCompatImageView backButton;
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public View sectionDivider;
    @Nullable
    public AppCompatImageView vipThumb;
    @Nullable
    public AppCompatImageView removeAdsGo;
    @Nullable
    public AppCompatTextView remainCoupons;
    @Nullable
    public AppCompatImageView remainCouponsGo;
    public AppCompatTextView tvClearCache;
    public AppCompatTextView tvRateUs;
    public AppCompatTextView tvContactUs;
    public AppCompatTextView tvPrivatePolicy;
    public AppCompatTextView tvTermsOfService;
    public AppCompatTextView tvLogOut;
    public AppCompatTextView tvVersion;
    @Nullable
    public AppCompatTextView widgetText;
    @Nullable
    public View widgetTips;
    public BillingViewModel billingViewModel;
    /**
     * Guards the effect analytics event so it is logged at most once per activity instance, even
     * if setupEffectThumbnail runs more than once.
     */
    public boolean hasTrackedEffect;
    /**
     * Lazy holder: no view model exists until the first getValue call, which builds it from this
     * activity's store, default factory and creation extras.
     */
    @NotNull
    public final ViewModelLazy settingsViewModel;
    /**
     * Registered with PreferenceUtils at the end of onCreate and unregistered in onDestroy. The
     * two calls must stay paired so the listener is not left registered after the activity is
     * destroyed.
     */
    @NotNull
    public final PrefChangeListener prefListener;
    /**
     * When a dialog reports a change, asks CloudSyncManager to upload data or show its dialog,
     * tagged "type_settings". An unchanged result does nothing.
     */
    @NotNull
    public final DismissAwareDialogFragment.OnDismissResultListener settingsCallback;

    public SettingsActivity() {
        DefaultViewModelFactoryGetter factoryProducer = new DefaultViewModelFactoryGetter(this);
        // Only captures this activity in the three getters; the SharedViewModel itself is created
        // on the first getValue.
        this.settingsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreGetter(this), factoryProducer, new CreationExtrasGetter(this));
        this.prefListener = new PrefChangeListener(this, 1);
        this.settingsCallback = new DismissAwareDialogFragment.OnDismissResultListener() {
            @Override
            public final void onResult(boolean hasChanged) {
                if (hasChanged) {
                    CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
                    SettingsActivity activity = SettingsActivity.this;
                    cloudSyncManager.getClass();
                    CloudSyncManager.uploadDataOrShowDialog(activity, "type_settings");
                }
            }
        };
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The provider is scoped to this activity. The field must be set here, before the premium
        // check further down, which throws if it is still null.
        this.billingViewModel = (BillingViewModel)(new ViewModelProvider(this).get(BillingViewModel.class));
        int layoutId;
        // Colorize is tested first, so when both style flags are on, the colorize layout wins over
        // the grouped one.
        if (FeatureFlags.isColorizeStyle()) {
            layoutId = R.layout.activity_settings_colorize;
        } else if (FeatureFlags.isGroupedStyle()) {
            layoutId = R.layout.activity_settings_grouped;
        } else {
            layoutId = R.layout.activity_settings;
        }
        this.setContentView(layoutId);
        this.backButton = (AppCompatImageView)this.findViewById(R.id.iv_back);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.tvSkin = (AppCompatTextView)this.findViewById(R.id.tv_skin);
        this.ivSkinThumb = (AppCompatImageView)this.findViewById(R.id.iv_skin_thumb);
        this.tvHightlightAreas = (AppCompatTextView)this.findViewById(R.id.tv_highlight_areas);
        this.ivHightlightAreasThumb = (AppCompatImageView)this.findViewById(R.id.iv_highlight_areas_thumb);
        AppCompatTextView vibrationLabel = (AppCompatTextView)this.findViewById(R.id.tv_vibration);
        this.switchVibration = (SwitchCompat)this.findViewById(R.id.vibration_switch);
        this.tvAutoChangeColor = (AppCompatTextView)this.findViewById(R.id.tv_auto_change_color);
        this.switchAutoChangeColor = (SwitchCompat)this.findViewById(R.id.auto_change_color_switch);
        this.tvDoubleHints = (AppCompatTextView)this.findViewById(R.id.tv_double_hints);
        this.switchDoubleHints = (SwitchCompat)this.findViewById(R.id.switch_double_hints);
        this.tvStars = (AppCompatTextView)this.findViewById(R.id.tv_stars);
        this.switchStars = (SwitchCompat)this.findViewById(R.id.switch_stars);
        this.tvOrientation = (AppCompatTextView)this.findViewById(R.id.tv_orientation);
        this.widgetText = (AppCompatTextView)this.findViewById(R.id.tv_widget);
        this.widgetTips = this.findViewById(R.id.widget_tips);
        this.switchOrientation = (SwitchCompat)this.findViewById(R.id.switch_orientation);
        AppCompatTextView showCompleteLabel = (AppCompatTextView)this.findViewById(R.id.tv_show_complete);
        this.switchShowComplete = (SwitchCompat)this.findViewById(R.id.switch_show_complete);
        this.effectText = (AppCompatTextView)this.findViewById(R.id.tv_effect);
        this.effectThumb = (LottieAnimationView)this.findViewById(R.id.tv_effect_thumb);
        this.tvRemoveAds = (AppCompatTextView)this.findViewById(R.id.tv_remove_ads);
        this.vipThumb = (AppCompatImageView)this.findViewById(R.id.iv_vip_thumb);
        this.removeAdsGo = (AppCompatImageView)this.findViewById(R.id.iv_remove_ads_go);
        this.remainCoupons = (AppCompatTextView)this.findViewById(R.id.tv_remain_coupons);
        this.remainCouponsGo = (AppCompatImageView)this.findViewById(R.id.iv_remain_coupons_go);
        this.sectionDivider = this.findViewById(R.id.section_divider);
        AppCompatTextView musicLabel = (AppCompatTextView)this.findViewById(R.id.tv_music);
        this.switchMusic = (SwitchCompat)this.findViewById(R.id.music_switch);
        final View findViewById = this.findViewById(R.id.tv_clear_cache);
        // Unlike the nullable rows, these seven lookups throw if the view is missing, so every one
        // of the three layouts must contain them.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_clear_cache)");
        this.tvClearCache = (AppCompatTextView)findViewById;
        final View viewById = this.findViewById(R.id.tv_rate_us);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.tv_rate_us)");
        this.tvRateUs = (AppCompatTextView)viewById;
        final View viewById2 = this.findViewById(R.id.tv_contact_us);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.tv_contact_us)");
        this.tvContactUs = (AppCompatTextView)viewById2;
        final View viewById3 = this.findViewById(R.id.tv_private_policy);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.tv_private_policy)");
        this.tvPrivatePolicy = (AppCompatTextView)viewById3;
        final View viewById4 = this.findViewById(R.id.tv_terms_of_service);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.tv_terms_of_service)");
        this.tvTermsOfService = (AppCompatTextView)viewById4;
        final View viewById5 = this.findViewById(R.id.tv_log_out);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.tv_log_out)");
        this.tvLogOut = (AppCompatTextView)viewById5;
        final View viewById6 = this.findViewById(R.id.tv_version);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.tv_version)");
        this.tvVersion = (AppCompatTextView)viewById6;
        final AppCompatImageView backButton = this.backButton;
        if (backButton != null) {
            backButton.setOnClickListener(new SettingsActionListener(this, 0));
        }
        final Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new SettingsClickListener3(this, 0));
        }
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            // Read from the minified calls r(true), s(), u() and, for the grouped and colorize styles, t().
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            if (FeatureFlags.isGroupedStyle() || FeatureFlags.isColorizeStyle()) {
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }
        if (BooleanConstants.enableSkin) {
            final AppCompatTextView tvSkin = this.tvSkin;
            if (tvSkin != null) {
                tvSkin.setVisibility(View.VISIBLE);
            }
            final AppCompatTextView skinLabel = this.tvSkin;
            if (skinLabel != null) {
                skinLabel.setOnClickListener(new SettingsActionListener2(this, 2));
            }
            final AppCompatImageView ivSkinThumb = this.ivSkinThumb;
            if (ivSkinThumb != null) {
                ivSkinThumb.setVisibility(View.VISIBLE);
            }
            final Context applicationContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
            // The skin is read with a default of 0. Value 0 shows the default thumbnail and 1 the
            // halloween one. Any other stored value, for example 5, is written back as 0, and no
            // thumbnail is set during this pass.
            final int skin = PreferenceUtils.getInt(applicationContext, 0, "prefSkin");
            if (skin != 0) {
                if (skin != 1) {
                    PreferenceUtils.putInt(applicationContext, 0, "prefSkin");
                }
                else {
                    final AppCompatImageView skinThumb = this.ivSkinThumb;
                    if (skinThumb != null) {
                        skinThumb.setImageResource(R.drawable.img_settings_skin_halloween);
                    }
                }
            }
            else {
                final AppCompatImageView skinThumb = this.ivSkinThumb;
                if (skinThumb != null) {
                    skinThumb.setImageResource(R.drawable.img_settings_skin_default);
                }
            }
        }
        this.setupHighlightAreas();
        this.setupVibration();
        this.setupAutoChangeColor();
        this.setupDoubleHints();
        this.setupStarsAnimation();
        // The orientation row is hidden in every configuration, whatever the layout or flags.
        final SwitchCompat switchOrientation = this.switchOrientation;
        if (switchOrientation != null) {
            switchOrientation.setVisibility(View.GONE);
        }
        final AppCompatTextView tvOrientation = this.tvOrientation;
        if (tvOrientation != null) {
            tvOrientation.setVisibility(View.GONE);
        }
        this.setupShowComplete();
        final SwitchCompat switchMusic = this.switchMusic;
        if (switchMusic != null) {
            // Loads the stored state before the listener is attached on the next lines, so the
            // initial setChecked does not run the listener. The default is off.
            switchMusic.setChecked(PreferenceUtils.getBoolean(this, "prefPlayMusic", false));
        }
        final SwitchCompat musicSwitch = this.switchMusic;
        if (musicSwitch != null) {
            musicSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        }
        // The effect preview is built only while appReady is false; otherwise both the effect
        // label and its animation are hidden.
        if (!PaintingApplication.appReady) {
            this.setupEffectThumbnail();
        }
        else {
            final AppCompatTextView effectText = this.effectText;
            if (effectText != null) {
                effectText.setVisibility(View.GONE);
            }
            final LottieAnimationView effectThumb = this.effectThumb;
            if (effectThumb != null) {
                effectThumb.setVisibility(View.GONE);
            }
        }
        final BillingViewModel billingViewModel = this.billingViewModel;
        // Defensive guard; the field was assigned earlier in this method.
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
        // Start of the remove-ads visibility cascade. Each later step can override this one, so
        // the order of these blocks decides the final state. Premium users see the VIP badge
        // without the arrow; other users get a tappable row with the arrow.
        if (billingViewModel.isPremium()) {
            setVisibility(this.vipThumb, View.VISIBLE);
            setVisibility(this.removeAdsGo, View.GONE);
        }
        else {
            final AppCompatTextView tvRemoveAds = this.tvRemoveAds;
            if (tvRemoveAds != null) {
                tvRemoveAds.setOnClickListener(new SettingsActionListener2(this, 0));
            }
            setVisibility(this.vipThumb, View.GONE);
            setVisibility(this.removeAdsGo, View.VISIBLE);
        }
        // Turning off in-app billing hides the row, badge and arrow, regardless of premium state.
        if (BooleanConstants.disableIAB) {
            setVisibility(this.tvRemoveAds, View.GONE);
            setVisibility(this.vipThumb, View.GONE);
            setVisibility(this.removeAdsGo, View.GONE);
        }
        // On first launch, or when remote config turns IAP features off, the same three views are
        // hidden.
        if (PaintingApplication.isFirstLaunch || !FirebaseRemoteConfigManager.InstanceProvider.getInstance().isIapFeaturesShowEnabled()) {
            setVisibility(this.tvRemoveAds, View.GONE);
            setVisibility(this.vipThumb, View.GONE);
            setVisibility(this.removeAdsGo, View.GONE);
        }
        // The coupon row and its arrow show only when the coupon list is non-empty (0 is VISIBLE,
        // 8 is GONE). The list is fetched separately for each view.
        setVisibility(this.remainCoupons, !VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty() ? 0 : 8);
        setVisibility(this.remainCouponsGo, !VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty() ? 0 : 8);
        final AppCompatTextView remainCoupons = this.remainCoupons;
        if (remainCoupons != null) {
            remainCoupons.setOnClickListener(new SettingsActionListener(this, 1));
        }
        this.tvClearCache.setOnClickListener(new SettingsClickListener(this, 1));
        this.tvRateUs.setOnClickListener(new SettingsClickListener2(this, 1));
        this.tvContactUs.setOnClickListener(new SettingsClickListener3(this, 1));
        this.tvPrivatePolicy.setOnClickListener(new SettingsActionListener2(this, 1));
        this.tvTermsOfService.setOnClickListener(new SettingsActionListener(this, 2));
        this.tvVersion.setOnClickListener(new SettingsClickListener(this, 2));
        this.tvLogOut.setOnClickListener(new SettingsClickListener(this, 0));
        // If the package lookup fails, for example with a name-not-found exception, the version
        // row is hidden instead of showing an empty label.
        try {
            this.tvVersion.setText(this.getString(R.string.version_n, new Object[] { this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName }));
        }
        catch (Exception ex) {
            this.tvVersion.setVisibility(View.GONE);
        }
        final BannerAdView bannerAdView = (BannerAdView)this.findViewById(R.id.ad_view);
        if (bannerAdView != null) {
            // The banner becomes a lifecycle observer, so it follows this activity's lifecycle
            // events without further calls here.
            this.getLifecycle().addObserver(bannerAdView);
        }
        // Widget entry point shown only when the widget feature flag is on.
        setVisibility(this.widgetText, FeatureFlags.isWidgetEnabled() ? 0 : 8);
        final View widgetTips = this.widgetTips;
        if (widgetTips != null) {
            // resolving the lazy view model creates it before the widget tips are shown
            this.settingsViewModel.getValue();
            widgetTips.setVisibility(FeatureFlags.isWidgetEnabled() && !PreferenceUtils.getBoolean(this, "prefIsOpenWidgetPage", false) ? 0 : 8);
        }
        final AppCompatTextView widgetText = this.widgetText;
        if (widgetText != null) {
            widgetText.setOnClickListener(new SettingsClickListener2(this, 0));
        }
        final Boolean enableNewEventTab = BooleanConstants.enableNewEventTab;
        Intrinsics.checkNotNullExpressionValue(enableNewEventTab, "enableNewEventTab");
        // This step can show the store row again after the earlier blocks hid it. Example: the
        // event tab is shown and it is a first launch, so showRemoveAds = true && (true || ...) =
        // true, and the row plus arrow become visible. If it is not a first launch and the
        // subscription page flag is off, then true && (false || false) = false, and both are
        // hidden. The VIP badge is never touched here.
        if (enableNewEventTab) {
            final boolean showRemoveAds = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(this).isEventTabShowEnabled()
                    && (PaintingApplication.isFirstLaunch || FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(this).isOpenAppSubscriptionPageOn());
            setVisibility(this.tvRemoveAds, showRemoveAds ? 0 : 8);
            setVisibility(this.removeAdsGo, showRemoveAds ? 0 : 8);
        }
        final AppCompatTextView tvRemoveAds = this.tvRemoveAds;
        // Logged after the event-tab step, so the event reflects the row's final visibility. The
        // hideRemoveAdsGo check that follows affects only the arrow, not the row.
        if (tvRemoveAds != null && tvRemoveAds.getVisibility() == View.VISIBLE) {
            EventLogger.logEvent("setting_store_onCreate");
        }
        if ((Boolean) FeatureFlags.hideRemoveAdsGo.getValue()) {
            setVisibility(this.removeAdsGo, View.GONE);
        }
        // Registered last, after every switch has been loaded and wired.
        PreferenceUtils.registerPrefListener(this, this.prefListener);
        EventLogger.logEvent("Settings_onCreate");
    }

    /**
     * Null-tolerant visibility setter, used for views that may be absent from the chosen layout.
     */
    private static void setVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final View widgetTips = this.widgetTips;
        if (widgetTips != null) {
            // Repeats the onCreate widget-tips check, so the tips reflect the stored
            // "prefIsOpenWidgetPage" value each time the screen returns to the foreground.
            this.settingsViewModel.getValue();
            widgetTips.setVisibility(FeatureFlags.isWidgetEnabled() && !PreferenceUtils.getBoolean(this, "prefIsOpenWidgetPage", false) ? 0 : 8);
        }
        final View logOut = this.tvLogOut;
        int visibility;
        // Log out shows only when login is not disabled by flag, cloud login is enabled, and the
        // user is currently logged in; if any of the three fails, it is hidden.
        if (!FeatureFlags.isLoginDisabled() && CloudSyncManager.isLogInEnabled() && LoginHelper.isLoggedIn(this)) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        logOut.setVisibility(visibility);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        PreferenceUtils.unregisterPrefListener(this, this.prefListener);
    }

    public final void setupHighlightAreas() {
        final AppCompatTextView tvHightlightAreas = this.tvHightlightAreas;
        if (tvHightlightAreas != null) {
            tvHightlightAreas.setOnClickListener(new SettingsActionListener(this, 3));
        }
        final Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
        // The pattern defaults to 3. Value 1 shows the gray icon, 3 the blue grid and 4 the pink
        // grid. Any other value, for example 2, is written back as 3, and no icon is set during
        // this pass.
        final int pattern = PreferenceUtils.getInt(applicationContext, 3, "prefHighlightAreaPattern");
        if (pattern != 1) {
            if (pattern != 3) {
                if (pattern != 4) {
                    PreferenceUtils.putInt(applicationContext, 3, "prefHighlightAreaPattern");
                }
                else {
                    final AppCompatImageView thumb = this.ivHightlightAreasThumb;
                    if (thumb != null) {
                        thumb.setImageResource(R.drawable.icon_settings_highlight_area_grid_pink);
                    }
                }
            }
            else {
                final AppCompatImageView thumb = this.ivHightlightAreasThumb;
                if (thumb != null) {
                    thumb.setImageResource(R.drawable.icon_settings_highlight_area_grid_blue);
                }
            }
        }
        else {
            final AppCompatImageView thumb = this.ivHightlightAreasThumb;
            if (thumb != null) {
                thumb.setImageResource(R.drawable.icon_settings_highlight_area_gray);
            }
        }
    }

    public final void setupVibration() {
        // Loaded before the listener is attached, so restoring the stored value does not fire the
        // toggle handler. The default is off.
        final boolean vibration = PreferenceUtils.getBoolean(this, "prefFinishedVibration", false);
        final SwitchCompat switchVibration = this.switchVibration;
        if (switchVibration != null) {
            switchVibration.setChecked(vibration);
        }
        final SwitchCompat vibrationSwitch = this.switchVibration;
        if (vibrationSwitch != null) {
            vibrationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        }
    }

    public final void setupAutoChangeColor() {
        if (BooleanConstants.switchAutoChangeColor) {
            setVisibility(this.tvAutoChangeColor, View.VISIBLE);
            setVisibility(this.switchAutoChangeColor, View.VISIBLE);
            final SwitchCompat switchAutoChangeColor = this.switchAutoChangeColor;
            if (switchAutoChangeColor != null) {
                boolean checked;
                // When the remote flag is on, the initial state comes from remote config rather
                // than the local preference; otherwise "prefAutoChangeColor" is used, defaulting
                // to on.
                if (FeatureFlags.useRemoteAutoChangeColor()) {
                    checked = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(this).isAutoChangeColorEnabled(this);
                }
                else {
                    checked = PreferenceUtils.getBoolean(this, "prefAutoChangeColor", true);
                }
                switchAutoChangeColor.setChecked(checked);
            }
            final SwitchCompat autoChangeSwitch = this.switchAutoChangeColor;
            if (autoChangeSwitch != null) {
                autoChangeSwitch.setOnCheckedChangeListener(new StarsToggleListener(this, 0));
            }
        }
        else {
            setVisibility(this.tvAutoChangeColor, View.GONE);
            setVisibility(this.switchAutoChangeColor, View.GONE);
        }
    }

    public final void setupDoubleHints() {
        if (BooleanConstants.doubleHints) {
            setVisibility(this.switchDoubleHints, View.GONE);
            setVisibility(this.tvDoubleHints, View.GONE);
            // The stored double-hints choice defaults to on when nothing has been saved.
            final boolean doubleHints = PreferenceUtils.getBoolean(this, "prefShowDoubleHints", true);
            final SwitchCompat switchDoubleHints = this.switchDoubleHints;
            if (switchDoubleHints != null) {
                switchDoubleHints.setChecked(doubleHints);
            }
            final SwitchCompat doubleHintsSwitch = this.switchDoubleHints;
            if (doubleHintsSwitch != null) {
                doubleHintsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
            }
        }
        else {
            setVisibility(this.switchDoubleHints, View.GONE);
            setVisibility(this.tvDoubleHints, View.GONE);
        }
    }

    public final void setupStarsAnimation() {
        if (BooleanConstants.enableTreasureChest) {
            setVisibility(this.switchStars, View.VISIBLE);
            setVisibility(this.tvStars, View.VISIBLE);
            // Stars animation defaults to on. The state is set before the listener is attached, as
            // in the other rows.
            final boolean stars = PreferenceUtils.getBoolean(this, "prefShowStarsAnimation", true);
            final SwitchCompat switchStars = this.switchStars;
            if (switchStars != null) {
                switchStars.setChecked(stars);
            }
            final SwitchCompat starsSwitch = this.switchStars;
            if (starsSwitch != null) {
                starsSwitch.setOnCheckedChangeListener(new StarsToggleListener(this, 2));
            }
        }
        else {
            setVisibility(this.switchStars, View.GONE);
            setVisibility(this.tvStars, View.GONE);
        }
    }

    public final void setupShowComplete() {
        final SwitchCompat switchShowComplete = this.switchShowComplete;
        if (switchShowComplete != null) {
            // Show-complete defaults to off when nothing is stored.
            switchShowComplete.setChecked(PreferenceUtils.getBoolean(this, "prefShowCompleteInLibrary", false));
        }
        final SwitchCompat showCompleteSwitch = this.switchShowComplete;
        if (showCompleteSwitch != null) {
            showCompleteSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        }
    }

    public final void setupEffectThumbnail() {
        final AppCompatTextView effectText = this.effectText;
        if (effectText != null) {
            effectText.setOnClickListener(new SettingsClickListener(this, 3));
        }
        // Both the asset folder and the animation file names come from string resources. The
        // on/off choice reads "prefAnimEffectThumbnail", falling back to the paintAnimEffect
        // constant.
        final String assetFolder = this.getResources().getString(R.string.settings_asset_folder_name);
        Intrinsics.checkNotNullExpressionValue(assetFolder, "resources.getString(R.st\u2026ttings_asset_folder_name)");
        final Boolean paintAnimEffect = BooleanConstants.paintAnimEffect;
        Intrinsics.checkNotNullExpressionValue(paintAnimEffect, "paintAnimEffect");
        final boolean animEffect = PreferenceUtils.getBoolean(this, "prefAnimEffectThumbnail", paintAnimEffect);
        String effectFile;
        if (!animEffect) {
            effectFile = this.getResources().getString(R.string.settings_effect_off_file);
        }
        else {
            if (!animEffect) {
                throw new InvalidStateException();
            }
            effectFile = this.getResources().getString(R.string.settings_effect_on_file);
        }
        Intrinsics.checkNotNullExpressionValue(effectFile, "when (MiscPref.getBoolea\u2026effect_on_file)\n        }");
        final LottieAnimationView effectThumb = this.effectThumb;
        if (effectThumb != null) {
            // Loads the chosen animation file, points its image lookups at the asset folder, then
            // starts playback.
            effectThumb.setAnimation(effectFile);
            effectThumb.setImageAssetsFolder(assetFolder);
            effectThumb.playAnimation();
        }
        // hasTrackedEffect makes this event fire once per activity instance.
        if (!this.hasTrackedEffect) {
            this.hasTrackedEffect = true;
            EventLogger.logEvent("SettingsPaintAnimEffect_onCreate");
        }
    }

    @Override
    public final void finish() {
        // Every exit, including back and toolbar navigation that ends in finish, reports RESULT_OK
        // (-1) to the caller.
        this.setResult(-1);
        super.finish();
    }

    public final void clearCache() {
        try {
            final CounterValue counterValue = new CounterValue();
            // The coroutine gets the app's root path and a fresh counter. Its scope is built from
            // a new Job rather than the activity lifecycle, so nothing in this class cancels it.
            final File rootDir = new File(PaintingTaskUtils.getRootPath(this));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearCacheCoroutine(rootDir, this, counterValue, null));
        }
        catch (Exception e) {
            // only I/O failures are reported, anything else propagates
            if (!(e instanceof IOException)) {
                throw e;
            }
            ErrorReporter.report(e);
        }
    }

    public static long deleteRecursive(final File file) {
        try {
            // For a regular file, the byte count comes from available() on an open stream, taken
            // before deletion. For a missing file, 0 is returned.
            if (file.isFile()) {
                long available = 0L;
                if (file.exists()) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("deleteFile ");
                    sb.append(file.getName());
                    AppLog.debug("SettingsActivity", sb.toString());
                    // The stream is closed by try-with-resources before delete runs, so the file
                    // is no longer held open.
                    try (FileInputStream stream = new FileInputStream(file)) {
                        available = 0L + stream.available();
                    }
                    file.delete();
                }
                return available;
            }
            // listFiles returns null for a non-directory or on an I/O error; that case counts as 0
            // bytes.
            final File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return 0L;
            }
            long totalSize = 0L;
            // Sums the recursive results. For example, a folder holding a 100-byte file and a
            // subfolder with a 250-byte file yields 350. The directory entries themselves are not
            // removed by this method.
            for (final File child : listFiles) {
                Intrinsics.checkNotNullExpressionValue(child, "fileList[i]");
                totalSize += deleteRecursive(child);
            }
            return totalSize;
        }
        catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged; the throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, @NotNull final String[] permissions, @NotNull final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cache clearing starts only for request 1001, with at least one result, whose first entry
        // is 0 (PERMISSION_GRANTED). An empty result array, as after a cancelled request, does
        // nothing.
        if (requestCode == 1001 && grantResults.length != 0 && grantResults[0] == 0) {
            this.clearCache();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Reports each touch to the brand-safety utility under the tag "bolts", then returns the
        // normal dispatch result, so touch handling is unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        // Assigned in the static initializer rather than at the declaration, so the field is not a
        // compile-time constant and is read at run time.
        INITIAL_STATE = 0;
    }
}
