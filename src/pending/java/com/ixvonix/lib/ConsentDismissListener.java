/*
 * Forwards a UMP consent form's dismissal to a ConsentHelper.CompletionListener, passing the form
 * error unchanged.
 */
package com.ixvonix.lib;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentHelper.CompletionListener completionListener;

    public ConsentDismissListener(ConsentHelper.CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentHelper.CompletionListener onConsentGatheringCompleteListener = this.completionListener;
        kz1.f(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        // The FormError is handed on as received, null or not; this class does not inspect it.
        onConsentGatheringCompleteListener.onComplete(formError);
    }
}
