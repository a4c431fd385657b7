/*
 * Provides one shared listener object that ignores failures to load the consent form.
 */
package i.a.a.ui.main

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Does nothing.
 */
object ConsentFormNoOpListener : UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * The error may be null and is never read.
     */
    override fun onConsentFormLoadFailure(error: FormError?) {}
}
