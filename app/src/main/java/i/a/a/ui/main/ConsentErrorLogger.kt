package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity

/**
 * This listener reports errors that might occur in consent information update.
 *
 * @constructor Create new ConsentErrorLogger
 *
 * @property activity the corresponding [MainActivity] to report the error with
 */
class ConsentErrorLogger(
    private val activity: MainActivity
) : i.e.a.f.c.a {
    /**
     * Passes the error's a value, prefixed with "ERROR ", to I1 with the activity. Nothing is
     * rethrown.
     */
    override fun a(error: i.e.a.f.e_2) {
        l.a.b.a.a.I1(activity, "ERROR ${error.a}")
    }
}
