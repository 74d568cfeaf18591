package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Network state read from ConnectivityManager, the screen class, and the build's feature
 * switches. This build is the painting flavor; every other switch is off.
 */
public final class NetworkUtils {
    /**
     * These lazies are already computed: each is fixed at false and never evaluated again.
     */
    public static final Lazy<Boolean> splashFadeIn = LazyKt.lazyOf(Boolean.FALSE);
    public static final Lazy<Boolean> moduleEventEnabled = LazyKt.lazyOf(Boolean.FALSE);
    public static final Lazy<Boolean> paddingEnabled = LazyKt.lazyOf(Boolean.FALSE);
    public static final Lazy<Boolean> autoScrollSelectHighlight = LazyKt.lazyOf(Boolean.FALSE);
    public static final Lazy<Boolean> featureFlag = LazyKt.lazyOf(Boolean.FALSE);

    /**
     * True when the active network has internet access.
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context from AppContext, so no activity is needed.
        return isNetworkAvailable(AppContext.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        // NET_CAPABILITY_INTERNET means the network is meant to reach the internet. It does not
        // mean access has been validated, so a network behind a captive portal still counts.
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkUnavailable() {
        // Also true when there is no ConnectivityManager or no active network.
        return !isNetworkAvailable();
    }

    /**
     * Each transport check looks only at the active network. A connected Wi-Fi network that is not
     * the default reads false.
     */
    public static boolean isWifiConnected() {
        return hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isCellularConnected() {
        return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isEthernetConnected() {
        return hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    /**
     * One network can carry several transports, so more than one of these checks can be true at
     * once.
     */
    public static boolean isVpnConnected() {
        return hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isBluetoothConnected() {
        return hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
    }

    /**
     * True for an active network with none of the transports checked above.
     */
    public static boolean isOtherNetworkConnected() {
        // False when there is no active network. A network with any of the five listed transports
        // is not "other".
        NetworkCapabilities capabilities = activeCapabilities(AppContext.getContext());
        return capabilities != null
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
    }

    /**
     * Tablets are screens whose smallest width is at least 600 dp.
     */
    public static boolean isTablet() {
        Configuration configuration = AppContext.getContext().getResources().getConfiguration();
        // smallestScreenWidthDp does not change with rotation. Example: a screen with a smallest
        // width of 411 dp is a phone, and 600 dp or more is a tablet.
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isPhone() {
        return !isTablet();
    }

    /**
     * This is the only switch that returns true. All switches below are fixed at false, so
     * branches gated on them never run.
     */
    public static boolean isPaintingFlavor() {
        return true;
    }

    public static boolean isJigsawMode() {
        return false;
    }

    public static boolean isBorderlessShare() {
        return false;
    }

    public static boolean isVioletTheme() {
        return false;
    }

    public static boolean isWidgetEnabled() {
        return false;
    }

    public static boolean isRemoveAdsDiscountEnabled() {
        return false;
    }

    public static boolean isJigsawProgressMode() {
        return false;
    }

    public static boolean isHalloweenPricingExtended() {
        return false;
    }

    public static boolean isHalloweenPricingEnabled() {
        return false;
    }

    public static boolean isFarmFlavor() {
        return false;
    }

    public static boolean isDailyPriceLayout() {
        return false;
    }

    public static boolean isRemoveAdsEnabled() {
        return false;
    }

    public static boolean isQuoteFlavor() {
        return false;
    }

    public static boolean isPurpleTheme() {
        return false;
    }

    public static boolean isNewUnlockFlowEnabled() {
        return false;
    }

    public static boolean isNarrowSpacingFlavor() {
        return false;
    }

    public static boolean isLocalMode() {
        return false;
    }

    public static boolean isGridFlavor() {
        return false;
    }

    public static boolean isFinishedImageFlavor() {
        return false;
    }

    public static boolean isExploreCategoryEnabled() {
        return false;
    }

    public static boolean isEnterAdEnabled() {
        return false;
    }

    public static boolean isDoodleShareEnabled() {
        return false;
    }

    public static boolean isAnimatedPreviewFlavor() {
        return false;
    }

    public static boolean usesMainWidgetList() {
        return false;
    }

    public static boolean usesAltWidgetList() {
        return false;
    }

    public static boolean useTaskListPage() {
        return false;
    }

    public static boolean shouldPromptForResource() {
        return false;
    }

    public static boolean shouldPromptForMyWork() {
        return false;
    }

    public static boolean preloadCollections() {
        return false;
    }

    public static boolean isWidgetSupported() {
        return false;
    }

    public static boolean isUserStateObserved() {
        return false;
    }

    public static boolean isTrendingCategoryEnabled() {
        return false;
    }

    public static boolean isThemedCategoryEnabled() {
        return false;
    }

    public static boolean isTagInsetFlavor() {
        return false;
    }

    public static boolean isTabLayoutEnabled() {
        return false;
    }

    public static boolean isSlimFlavor() {
        return false;
    }

    public static boolean isSimpleFlavor() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isRemoteConfigAvailable() {
        return false;
    }

    public static boolean isPromptBlocked() {
        return false;
    }

    public static boolean isPlainTagFlavor() {
        return false;
    }

    public static boolean isOriginalShareEnabled() {
        return false;
    }

    public static boolean isNewTagInsetFlavor() {
        return false;
    }

    public static boolean isMinimalFlavor() {
        return false;
    }

    public static boolean isMiniFlavor() {
        return false;
    }

    public static boolean isMandalaFlavor() {
        return false;
    }

    public static boolean isLightFlavor() {
        return false;
    }

    public static boolean isKidsFlavor() {
        return false;
    }

    public static boolean isJigsawShareEnabled() {
        return false;
    }

    public static boolean isIndicatorEnabled() {
        return false;
    }

    public static boolean isFullViewClickEnabled() {
        return false;
    }

    public static boolean isFlagSet() {
        return false;
    }

    public static boolean isFinishedBriefEnabled() {
        return false;
    }

    public static boolean isFeaturedCategoryEnabled() {
        return false;
    }

    /**
     * This does not look at the network. Unlike the checks above, it is always false.
     */
    public static boolean isFastNetwork() {
        return false;
    }

    public static boolean isExploreHiddenFlavor() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isDiyFlavor() {
        return false;
    }

    public static boolean isDirectStart() {
        return false;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static boolean isDarkTheme() {
        return false;
    }

    public static boolean isCompactFlavor() {
        return false;
    }

    public static boolean isClassicFlavor() {
        return false;
    }

    public static boolean isButtonClickEnabled() {
        return false;
    }

    public static boolean isBlocked() {
        return false;
    }

    public static boolean isBasicTagFlavor() {
        return false;
    }

    public static boolean isAnimeFlavor() {
        return false;
    }

    public static boolean isAlternateFlavor() {
        return false;
    }

    public static boolean isAllUnlocked() {
        return false;
    }

    public static boolean hideProgressLabel() {
        return false;
    }

    public static boolean disableLongPress() {
        return false;
    }

    private static boolean hasTransport(int transport) {
        NetworkCapabilities capabilities = activeCapabilities(AppContext.getContext());
        return capabilities != null && capabilities.hasTransport(transport);
    }

    /**
     * Reading network state needs the ACCESS_NETWORK_STATE permission; without it
     * ConnectivityManager throws SecurityException.
     */
    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service and no active network both read as no network to every caller.
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        // getNetworkCapabilities returns null for a network that has just gone away, which also
        // reads as no network.
        return network == null ? null : manager.getNetworkCapabilities(network);
    }
}
