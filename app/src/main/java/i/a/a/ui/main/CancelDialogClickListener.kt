package i.a.a.ui.main

import android.content.DialogInterface

/**
 * Cancels the dialog to which this is set.
 */
object CancelDialogClickListener : DialogInterface.OnClickListener {
    /**
     * which is ignored, so any button cancels the dialog. Using cancel also runs any
     * OnCancelListener set on it.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
