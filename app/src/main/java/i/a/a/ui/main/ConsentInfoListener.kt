package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity
import i.e.a.c.i.g.w1

/**
 * This listener is called when the consent information update succeeds.
 *
 * @constructor Create new ConsentInfoListener
 *
 * @property activity the corresponding [MainActivity] to make changes to
 */
class ConsentInfoListener(
    private val activity: MainActivity
) : i.e.a.f.c.b {
    /**
     * The privacy form is shown only when that reference is non-null. Otherwise this callback does
     * nothing.
     */
    override fun a() {
        // reads the consent SDK's internal reference directly
        if ((activity.consentInformation as w1).c.b.get() != null) {
            MainActivity.showPrivacyForm(activity)
        }
    }
}
