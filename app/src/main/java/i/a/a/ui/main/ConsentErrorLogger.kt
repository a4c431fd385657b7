package i.a.a.ui.main

import app.ui.helpers.NavigationHelper
import com.belrifen.crepe.ui.main.MainActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * This listener reports errors that might occur in consent information update.
 *
 * @constructor Create new ConsentErrorLogger
 *
 * @property activity the corresponding [MainActivity] to report the error with
 */
class ConsentErrorLogger(
    private val activity: MainActivity
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Shows the error's code, prefixed with "ERROR ", as a message on the activity. Nothing is
     * rethrown.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        NavigationHelper.showMessage(activity, "ERROR ${error.errorCode}")
    }
}
