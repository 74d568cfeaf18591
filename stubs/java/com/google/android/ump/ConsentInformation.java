// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentInformation (UMP is not
// served here). An update always succeeds with consent not required (no form to show), after which
// ad requests are allowed (the ads themselves never fill).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    static final ConsentInformation INSTANCE = new ConsentInformation();

    private int consentStatus = CONSENT_STATUS_UNKNOWN;

    private ConsentInformation() {
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        // The status is set at once, not after a server reply as in UMP, and failure is never
        // reported.
        consentStatus = CONSENT_STATUS_NOT_REQUIRED;
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == CONSENT_STATUS_NOT_REQUIRED;
    }
}
