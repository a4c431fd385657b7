package app.ui.interstitial

import i.e.a.c.a.x.b
import i.e.a.c.a.x.c

/**
 * Listener whose only callback ignores the status it receives.
 */
object NoOpAdListener : c {
    override fun a(status: b) {}
}
