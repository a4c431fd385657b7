// Stand-in for the User Messaging Platform's ConsentInformation (the consent service is not rebuilt
// here): the consent status kept on the device (required until the form has been shown and dismissed
// once, then obtained), a form always available, and an info update that succeeds at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    @interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
