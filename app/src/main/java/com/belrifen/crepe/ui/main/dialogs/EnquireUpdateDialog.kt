package com.belrifen.crepe.ui.main.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belrifen.crepe.R
import com.belrifen.crepe.ui.main.MainViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.analytics.AnalyticsTracker
import app.analytics.Event
import app.ui.prompts.PromptType
import kotlinx.android.synthetic.main.customview_enquiry_update_dialog.*

class EnquireUpdateDialog(val mainViewModel: MainViewModel) : DialogFragment() {

    // Set in onCreateDialog. getView() returns null until then.
    private var rootView: View? = null

    // Lets the synthetic view lookups resolve against the dialog's own content view.
    override fun getView(): View? {
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        // Inflated with no parent because the dialog builder supplies the container for the custom
        // view.
        rootView = LayoutInflater.from(requireContext())
            .inflate(R.layout.customview_enquiry_update_dialog, null, false)?.also {
                rootView = it; onViewCreated(it, savedInstanceState)
            }
        builder.setView(rootView)
        // Back presses and outside taps should not close the prompt, so the choice comes from the
        // buttons. The fragment sets its own flag on the dialog, so the flag is set here.
        isCancelable = false
        return builder.create()
    }

    // Each button sets its value before calling dismiss(), so NOTHING follows it and marks the
    // prompt as closed.
    // The fragment sets its own dismiss listener on the dialog, and it calls onDismiss.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.promptChoiceState.value = PromptType.NOTHING
    }

    // getView() reports rootView, not the view inflated here.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.customview_enquiry_update_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        update_now_button.setOnClickListener {
            mainViewModel.promptChoiceState.value = PromptType.RATE
            dismiss()
        }
        update_later_button.setOnClickListener {
            mainViewModel.promptChoiceState.value = PromptType.LATER
            dismiss()
        }
    }

    private fun trackEvent(eventName: String) {
        val event = Event(eventName, null)
        AnalyticsTracker.instance.logEvent(event)
    }
}
