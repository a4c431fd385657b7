// Stand-in for the User Messaging Platform's ConsentForm (the consent service is not rebuilt here):
// show() puts up a plain dialog; its dismissal stores the consent as obtained and calls the listener.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** error is null when the form was shown and dismissed. */
        void onConsentFormDismissed(FormError error);
    }
}
