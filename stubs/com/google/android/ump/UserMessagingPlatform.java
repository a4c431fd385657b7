// Stand-in for the User Messaging Platform (the consent service is not rebuilt here): the consent
// information kept in the device's preferences, and a plain consent form that loads at once.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public final class UserMessagingPlatform {
    private static final String PREFERENCES = "com.google.android.ump.stand_in";
    private static final String STATUS = "consent_status";

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences preferences = preferences(context);
        return new ConsentInformation() {
            @Override public int getConsentStatus() {
                return preferences.getInt(STATUS, ConsentStatus.REQUIRED);
            }

            @Override public boolean isConsentFormAvailable() { return true; }

            @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        SharedPreferences preferences = preferences(context);
        onSuccess.onConsentFormLoadSuccess(new ConsentForm() {
            private boolean shown;

            @Override public void show(Activity activity, OnConsentFormDismissedListener listener) {
                if (shown) {
                    listener.onConsentFormDismissed(new FormError(3, "ConsentForm#show can only be invoked once."));
                    return;
                }
                shown = true;
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage("This app asks for your consent to use your data for ads and analytics.")
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(false)
                        .create();
                dialog.setOnDismissListener(d -> {
                    preferences.edit().putInt(STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
                    listener.onConsentFormDismissed(null);
                });
                dialog.show();
            }
        });
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
