/*
 * Holds the app's build switches as static final Boolean fields. A chain of numbered TRUE_n and
 * FALSE_n fields comes first, each copying the one above it of the same value, so every TRUE_n is
 * true and every FALSE_n is false. The named feature switches then point at TRUE_1 or FALSE_1.
 * Values are fixed once the class has initialized, and other classes read them as conditions.
 */
package com.ixvonix.lib;

public final class BooleanConstants {
    /**
     * Assigning a literal autoboxes through Boolean.valueOf, so TRUE_1 and FALSE_1 are the shared
     * Boolean.TRUE and Boolean.FALSE instances. Every alias below is one of those two objects, so
     * comparing them with == gives the same answer as equals.
     */
    public static final Boolean TRUE_1 = true;
    public static final Boolean FALSE_1 = false;
    /**
     * Static fields initialize top to bottom, so each alias must stay below the field it copies.
     * Moving one above its source by simple name is an illegal forward reference and does not
     * compile.
     */
    public static final Boolean FALSE_2 = FALSE_1;
    public static final Boolean TRUE_2 = TRUE_1;
    public static final Boolean FALSE_3 = FALSE_2;
    public static final Boolean FALSE_4 = FALSE_3;
    public static final Boolean TRUE_3 = TRUE_2;
    public static final Boolean FALSE_5 = FALSE_4;
    public static final Boolean FALSE_6 = FALSE_5;
    public static final Boolean FALSE_7 = FALSE_6;
    public static final Boolean TRUE_4 = TRUE_3;
    public static final Boolean FALSE_8 = FALSE_7;
    public static final Boolean TRUE_5 = TRUE_4;
    public static final Boolean FALSE_9 = FALSE_8;
    public static final Boolean FALSE_10 = FALSE_9;
    public static final Boolean FALSE_11 = FALSE_10;
    public static final Boolean FALSE_12 = FALSE_11;
    public static final Boolean FALSE_13 = FALSE_12;
    public static final Boolean TRUE_6 = TRUE_5;
    public static final Boolean FALSE_14 = FALSE_13;
    public static final Boolean TRUE_7 = TRUE_6;
    public static final Boolean FALSE_15 = FALSE_14;
    public static final Boolean FALSE_16 = FALSE_15;
    public static final Boolean FALSE_17 = FALSE_16;
    public static final Boolean FALSE_18 = FALSE_17;
    public static final Boolean TRUE_8 = TRUE_7;
    public static final Boolean TRUE_9 = TRUE_8;
    public static final Boolean FALSE_19 = FALSE_18;
    public static final Boolean FALSE_20 = FALSE_19;
    /**
     * PaintingTaskAdapter reads FALSE_21. Setting any link from FALSE_1 down to here to true would
     * change the value that class sees.
     */
    public static final Boolean FALSE_21 = FALSE_20;
    public static final Boolean TRUE_10 = TRUE_9;
    public static final Boolean TRUE_11 = TRUE_10;
    public static final Boolean TRUE_12 = TRUE_11;
    public static final Boolean FALSE_22 = FALSE_21;
    public static final Boolean FALSE_23 = FALSE_22;
    public static final Boolean FALSE_24 = FALSE_23;
    public static final Boolean FALSE_25 = FALSE_24;
    public static final Boolean TRUE_13 = TRUE_12;
    public static final Boolean FALSE_26 = FALSE_25;
    public static final Boolean TRUE_14 = TRUE_13;
    public static final Boolean FALSE_27 = FALSE_26;
    public static final Boolean FALSE_28 = FALSE_27;
    public static final Boolean TRUE_15 = TRUE_14;
    public static final Boolean FALSE_29 = FALSE_28;
    public static final Boolean FALSE_30 = FALSE_29;
    public static final Boolean FALSE_31 = FALSE_30;

    /**
     * Picture packages come as the plain content.zip; the encrypted content_crypt path stays off.
     */
    public static final boolean CONTENT_ZIP_ENCRYPTED = false;

    /**
     * Build switches. The features this app ships (diamonds, ad tickets, achievements, events, daily
     * pictures, collections, modules, news, ads, cloud sync, discover, ranking, log-in) are on; every other switch keeps the
     * release default, off.
     */
    public static final Boolean adEnabled = TRUE_1;
    /**
     * These are boxed Boolean fields, not compile-time constants, so callers read them at run time
     * and an if on one unboxes it. They cannot be null, because TRUE_1 and FALSE_1 are set above.
     */
    public static final Boolean DIAMOND_ADD_ENABLED = TRUE_1;
    /**
     * ENABLE_ACHIEVEMENT, ENABLE_AD_TICKET and ENABLE_COLLECTION have camel-case twins below. Each
     * is its own field, so turning one off leaves its twin on for code that reads that name.
     */
    public static final Boolean ENABLE_ACHIEVEMENT = TRUE_1;
    public static final Boolean ENABLE_AD_TICKET = TRUE_1;
    public static final Boolean ENABLE_COLLECTION = TRUE_1;
    public static final Boolean enableAchievement = TRUE_1;
    public static final Boolean enableAdTicket = TRUE_1;
    public static final Boolean enableCollect = TRUE_1;
    public static final Boolean enableDaily = TRUE_1;
    public static final Boolean enableDiscover = TRUE_1;
    public static final Boolean enableLogIn = TRUE_1;
    public static final Boolean enableEvent = TRUE_1;
    public static final Boolean enableModule = TRUE_1;
    public static final Boolean enableNewsModule = TRUE_1;
    public static final Boolean enableRanking = TRUE_1;
    public static final Boolean iabDiamond = TRUE_1;
    public static final Boolean showDiamondCount = TRUE_1;
    public static final Boolean SYNC_ENABLED = TRUE_1;
    public static final Boolean disableIAB = FALSE_1;
    public static final Boolean doubleHints = FALSE_1;
    public static final Boolean enable600Diamonds20Hints = FALSE_1;
    /**
     * ENABLE_SINGULAR and enableSingular are likewise separate fields, and both must be changed to
     * flip every reader.
     */
    public static final Boolean ENABLE_SINGULAR = FALSE_1;
    public static final Boolean enableAdIdFromRemote = FALSE_1;
    public static final Boolean enableBadgeDailyModule = FALSE_1;
    public static final Boolean enableBadgeNews = FALSE_1;
    public static final Boolean enableBucket = FALSE_1;
    public static final Boolean enableDeepLink = FALSE_1;
    public static final Boolean enableEaster = FALSE_1;
    public static final Boolean enableFbEvent = FALSE_1;
    public static final Boolean enableNewEventTab = FALSE_1;
    public static final Boolean enableShownEnterAd = FALSE_1;
    public static final Boolean enableSingular = FALSE_1;
    public static final Boolean enableSkin = FALSE_1;
    public static final Boolean enableTreasureChest = FALSE_1;
    public static final Boolean enableUgc = FALSE_1;
    public static final Boolean enableWaterMarkAD = FALSE_1;
    /**
     * ENTER_AD_ENABLED, enterAdEnabled, forceEnterAd, recordEnterAd and enableShownEnterAd are all
     * separate fields, each set to false on its own.
     */
    public static final Boolean ENTER_AD_ENABLED = FALSE_1;
    public static final Boolean ENTER_AD_ONCE_PER_TASK = FALSE_1;
    public static final Boolean enterAdEnabled = FALSE_1;
    public static final Boolean eventCountFromPrefs = FALSE_1;
    public static final Boolean eventTabEnabled = FALSE_1;
    public static final Boolean forceEnterAd = FALSE_1;
    public static final Boolean fullscreenDetailDialog = FALSE_1;
    public static final Boolean halloweenStore = FALSE_1;
    public static final Boolean isVip = FALSE_1;
    public static final Boolean newsGuideEnabled = FALSE_1;
    public static final Boolean ON_SALE = FALSE_1;
    public static final Boolean orientationRotation = FALSE_1;
    public static final Boolean paintAnimEffect = FALSE_1;
    public static final Boolean promotionDisabled = FALSE_1;
    public static final Boolean recordEnterAd = FALSE_1;
    public static final Boolean showAdIdToast = FALSE_1;
    public static final Boolean showVideoAdLabel = FALSE_1;
    public static final Boolean skipPromotion = FALSE_1;
    public static final Boolean switchAutoChangeColor = FALSE_1;
    public static final Boolean trackShownTasks = FALSE_1;
    public static final Boolean unlockNewAdEnabled = FALSE_1;
    public static final Boolean useLegacyDaily = FALSE_1;
    public static final Boolean useLocalEventProps = FALSE_1;
    public static final Boolean vibrateDefaultValue = FALSE_1;
}
