package i.a.a.ui.main

/**
 * Does nothing.
 */
object ConsentFormNoOpListener : i.e.a.f.f {
    /**
     * The error is ignored, so a failed consent form load goes unreported.
     */
    override fun b(error: i.e.a.f.e_2?) {}
}
