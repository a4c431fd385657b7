package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * This listener displays the consent form depending on the consent status.
 *
 * @constructor Create new ConsentFormLoadListener
 *
 * @property activity the corresponding [MainActivity]
 */
class ConsentFormLoadListener(
    private val activity: MainActivity
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // Stored before the status check, so the activity holds the form whether or not it is
        // shown.
        activity.consentForm = consentForm
        // consent status 2: consent is required
        if (activity.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // Every dismissal, including one with an error, shows the privacy form and then
            // signals that consent was handled.
            val dismissListener = object : ConsentForm.OnConsentFormDismissedListener {
                /**
                 * Called when the consent form is dismissed.
                 */
                override fun onConsentFormDismissed(error: FormError?) {
                    MainActivity.showPrivacyForm(activity)
                    activity.mainViewModel.consentHandledEvent.call()
                }
            }
            // shows the form in a full screen, non cancelable dialog; a second show reports an
            // error through the dismiss listener instead of showing the form again
            consentForm.show(activity, dismissListener)
        } else {
            // When consent is not required, the handled event fires at once and no form is shown.
            activity.mainViewModel.consentHandledEvent.call()
        }
    }
}
