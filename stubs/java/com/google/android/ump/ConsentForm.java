// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentForm (UMP is not served
// here): no consent form is ever shown; only the dismissal listener type the app implements.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
