package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity
import com.google.android.ump.ConsentInformation

/**
 * This listener is called when the consent information update succeeds.
 *
 * @constructor Create new ConsentInfoListener
 *
 * @property activity the corresponding [MainActivity] to make changes to
 */
class ConsentInfoListener(
    private val activity: MainActivity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * The privacy form is shown only when that reference is non-null. Otherwise this callback does
     * nothing.
     */
    override fun onConsentInfoUpdateSuccess() {
        // whether the consent SDK has a form to show
        if (activity.consentInformation.isConsentFormAvailable) {
            MainActivity.showPrivacyForm(activity)
        }
    }
}
