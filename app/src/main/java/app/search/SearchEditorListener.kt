/*
 * Sends the keyboard's search action to the toolbar's search icon listener and consumes only that
 * action.
 */
package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.belrifen.core.presentation.ui.custom.AppToolbar

class SearchEditorListener(private val toolbar: AppToolbar) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The action is consumed even if no listener is set, because true is returned anyway.
            toolbar.searchIconListener?.onSearchClicked()
            true
        } else {
            false
        }
    }
}
