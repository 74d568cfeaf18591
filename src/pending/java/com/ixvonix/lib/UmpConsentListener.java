/*
 * After the consent form closes, logs any form error and starts ad SDK initialization once if
 * consent information allows ad requests. It then reads the stored IAB TCF consent strings from
 * default shared preferences. From them it derives consent for vendor 755 and purposes 1, 3 and 4.
 * For purposes 2, 7, 9 and 10 it checks consent or legitimate-interest requirements through
 * ConsentHelper. The combined result is passed to AppLovin as the user's consent flag.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.norsalix.art.activity.PaintingTaskListActivity;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.Nullable;

public final class UmpConsentListener implements ConsentHelper.Listener {

    public final PaintingTaskListActivity activity;

    public UmpConsentListener(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(@Nullable FormError formError) {

        if (formError != null) {

            final String message = String.format(
                    "%s: %s", formError.getErrorCode(), formError.getMessage()

            );

            AppLog.error("PaintingTaskListActivity", message);
        }

        final ConsentInformation consentInformation = ConsentHelper.consentInformation;
        // When ConsentHelper.consentInformation is not set yet, initialization is skipped, but the
        // consent flags below are still computed.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            // getAndSet on the activity's shared flag lets only the first caller initialize, even
            // if the form is dismissed more than once.
            final boolean initialized = activity.adsInitializeCalled.getAndSet(true);
            if (!initialized) {
                AdsInitializer.initialize(activity.getApplicationContext());
            }


        }


        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                activity.getApplicationContext());

        final int gdprApplies = sharedPreferences.getInt("IABTCF_gdprApplies", 0);

        // A missing key reads as an empty string.
        final String purposeConsents = emptyIfNull(
                sharedPreferences.getString("IABTCF_PurposeConsents", ""));
        final String vendorConsents = emptyIfNull(
                sharedPreferences.getString("IABTCF_VendorConsents", ""));

        final String vendorLegitimateInterests = emptyIfNull(
                sharedPreferences.getString("IABTCF_VendorLegitimateInterests", ""));
        final String purposeLegitimateInterests = emptyIfNull(
                sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", ""));

        final int vendorId = 755;
        final boolean vendorConsent = ConsentHelper.hasConsent(vendorId, vendorConsents);
        final boolean vendorLi = ConsentHelper.hasConsent(vendorId, vendorLegitimateInterests);
        final boolean purpose1Consent = ConsentHelper.hasConsent(1, purposeConsents);
        // Each check depends on the one before it, so allPurposesConsent equals purpose4Consent.
        // For example, with purpose 1 granted and purpose 3 refused, purpose 4 is never checked
        // and the result is false.
        final boolean purpose3Consent = purpose1Consent && ConsentHelper.hasConsent(3, purposeConsents);
        final boolean purpose4Consent = purpose3Consent && ConsentHelper.hasConsent(4, purposeConsents);
        final boolean allPurposesConsent = purpose1Consent && purpose3Consent && purpose4Consent;


        final boolean adStorageConsent = allPurposesConsent && vendorConsent;
        // This short-circuits to false without storage consent, so hasRequiredConsents runs only
        // when purposes 1, 3 and 4 and vendor consent all hold.
        final boolean adPersonalizationConsent = adStorageConsent && ConsentHelper.hasRequiredConsents(
                purposeConsents,
                purposeLegitimateInterests,
                vendorConsent,
                Arrays.asList(
                        2,
                        7,
                        9,
                        10
                ),
                vendorLi
        );

        // Checked for purpose 2 only; the result is not used.
        ConsentHelper.hasRequiredConsents(
                purposeConsents,
                purposeLegitimateInterests,
                ConsentHelper.hasConsent(vendorId, vendorConsents),
                Collections.singletonList(2),
                ConsentHelper.hasConsent(vendorId, vendorLegitimateInterests)
        );

        try {
            // A NullPointerException from the SDK call is printed and reported instead of escaping
            // the callback.
            AppLovinPrivacySettings.setHasUserConsent(adPersonalizationConsent, activity.getApplicationContext());

        } catch (final NullPointerException e) {
            e.printStackTrace();
            ErrorReporter.report(e);
        }

    }

    private static String emptyIfNull(@Nullable String value) {
        return value != null ? value : "";
    }
}
