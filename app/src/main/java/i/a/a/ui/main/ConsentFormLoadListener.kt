package i.a.a.ui.main

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.belrifen.crepe.ui.main.MainActivity
import i.e.a.c.i.g.c1
import i.e.a.c.i.g.s_2
import i.e.a.c.i.g.w1
import i.e.a.c.i.g.x
import i.e.a.c.i.g.x1

/**
 * This listener displays the consent form depending on the consent status.
 *
 * @constructor Create new ConsentFormLoadListener
 *
 * @property activity the corresponding [MainActivity]
 */
class ConsentFormLoadListener(
    private val activity: MainActivity
) : i.e.a.f.g {
    override fun a(consentForm: i.e.a.f.b) {
        // Stored before the status check, so the activity holds the form whether or not it is
        // shown.
        activity.consentForm = consentForm
        // consent status 2: consent is required
        if ((activity.consentInformation as w1).a.b.getInt("consent_status", 0) == 2) {
            // Every dismissal, including one with an error, shows the privacy form and then
            // signals that consent was handled.
            val dismissListener = object : i.e.a.f.b.a {
                /**
                 * Called when the consent form is dismissed.
                 */
                override fun a(error: i.e.a.f.e_2?) {
                    MainActivity.showPrivacyForm(activity)
                    activity.viewModel2.consentHandledEvent.call()
                }
            }
            // shows the form in a full screen, non cancelable dialog
            val form = consentForm as s_2
            c1.a()
            // The flag flips only once. A second call reports an error through the dismiss
            // listener instead of showing the form again.
            if (!form.h.compareAndSet(false, true)) {
                dismissListener.a(x1(3, "ConsentForm#show can only be invoked once.").a())
            } else {
                val callbacks = x(form, activity)
                form.a.registerActivityLifecycleCallbacks(callbacks)
                form.k.set(callbacks)
                form.b.a = activity
                val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                dialog.setContentView(form.g)
                dialog.setCancelable(false)
                val window: Window? = dialog.window
                if (window == null) {
                    dismissListener.a(x1(3, "Activity with null windows is passed in.").a())
                } else {
                    // -1 is MATCH_PARENT for both dimensions, and ColorDrawable(0) is fully
                    // transparent.
                    window.setLayout(-1, -1)
                    window.setBackgroundDrawable(ColorDrawable(0))
                    // The dismiss listener is stored before show(), so it is in place when the
                    // dialog is dismissed.
                    form.j.set(dismissListener)
                    dialog.show()
                    form.f = dialog
                }
            }
        } else {
            // When consent is not required, the handled event fires at once and no form is shown.
            activity.viewModel2.consentHandledEvent.call()
        }
    }
}
