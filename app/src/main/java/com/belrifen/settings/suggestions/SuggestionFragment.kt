/*
 * Collects the four form fields on a button press and passes them to
 * SuggestionViewModel.addSuggestion, then renders each Result that the view model's
 * suggestionResult LiveData emits. The observer is registered in initToolbar against
 * viewLifecycleOwner, so results reach the views only while the fragment's view exists. Loading
 * hides any earlier message and shows the progress bar. Success and Failure both end in
 * showMessage, which hides the bar and shows the text both inline and through NavigationHelper.
 */
package com.belrifen.settings.suggestions

import android.view.View
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.settings.suggestions.OnClickListenerWrapper
import app.ui.helpers.NavigationHelper
import app.util.Result
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.settings.R
import kotlinx.android.synthetic.main.fragment_suggestion.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

/**
 * The suggestion form: name, email, type and text; the send button hands them to the view model
 * and the answer's message is shown.
 */
class SuggestionFragment : BaseFragment(R.layout.fragment_suggestion) {

    private val viewModel: SuggestionViewModel by viewModel()

    override fun initViews() {
        suggestion_toolbar.run {
            setBackVisibility(true)
            setBackListener(this@SuggestionFragment)
            setSearchIconVisibility(false)
            setMenuVisibility(false)
            setTitleVisibility(true)
        }
    }

    override fun initListeners() {
        AnalyticsTracker.instance.logScreen("pageType_suggestionFragment", requireActivity())

        add_suggestion_btn.setOnClickListener(OnClickListenerWrapper {
            // The spinner may have no selected item; the type then falls back to an empty string
            // rather than the text "null". Each press starts a new send, because the view model
            // launches a fresh coroutine per call.
            viewModel.addSuggestion(
                add_suggestion_username_edittext.text.toString(),
                add_suggestion_email_edittext.text.toString(),
                add_suggestion_type_spinner.selectedItem?.toString() ?: "",
                add_suggestion_txt_edittext.text.toString()
            )
        })
    }

    override fun initToolbar() {
        viewModel.suggestionResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                // Hiding the message first clears the text of a previous attempt while the new
                // request runs.
                Result.Loading -> {
                    add_suggestion_msg_error.visibility = View.GONE
                    add_suggestion_progressbar.visibility = View.VISIBLE
                }
                is Result.Success -> showMessage(result.data.msg)
                is Result.Failure -> showError(result)
            }
        })
    }

    override fun initViewModel() {
        showBannerAd(WeakReference(suggestion_adsLayout))
    }

    private fun showError(result: Result.Failure) {
        // The throwable is turned into text by errorMessage and shown the same way as a success
        // message.
        showMessage(errorMessage(result.throwable))
    }

    private fun showMessage(message: String?) {
        add_suggestion_progressbar.visibility = View.GONE
        add_suggestion_msg_error.text = message
        add_suggestion_msg_error.visibility = View.VISIBLE
        // message may be null. It goes unchanged to both the inline TextView and NavigationHelper.
        NavigationHelper.showMessage(this, message)
    }
}
