/*
 * Full-screen activity that shows the update message from a ForcedUpdateRequest passed in the
 * intent and sends the user to its update URL. The request is read lazily in initViews; the button
 * logs an analytics event, opens updateUrl and finishes the activity.
 */
package com.belrifen.crepe.ui.forcedupdate

import android.widget.TextView
import app.ui.interstitial.InterstitialActivity
import app.analytics.AnalyticsTracker
import app.analytics.Event
import i.a.a.ui.update.ForcedUpdateRequest
import com.belrifen.crepe.R
import com.google.android.material.button.MaterialButton
import app.ui.helpers.NavigationHelper

class ForcedUpdateActivity : InterstitialActivity(layoutId = R.layout.activity_forced_update) {

    companion object {
        const val INTENT_PARAM_REQUEST = "INTENT_PARAM_REQUEST"
    }

    /**
     * Throws IllegalStateException on first access if the intent has no request under
     * INTENT_PARAM_REQUEST.
     */
    private val updateRequest by lazy {
        intent?.getParcelableExtra<ForcedUpdateRequest>(INTENT_PARAM_REQUEST)
            ?: throw IllegalStateException("No Update Request passed!")
    }

    override fun setupListeners() {
        // log screen shown event
        AnalyticsTracker.instance.logScreen("pageType_forcedUpdateActivity", this)
    }

    override fun setupObservers() = Unit

    override fun initViews() {
        findViewById<TextView>(R.id.forced_update_body).text = updateRequest.updateMessage
        findViewById<MaterialButton>(R.id.forced_update_button).setOnClickListener {
            AnalyticsTracker.instance.logEvent(Event("force_update_button_pressed", null))
            NavigationHelper.openUrl(context = this, appUrl = updateRequest.updateUrl)
            finish()
        }
    }
}
