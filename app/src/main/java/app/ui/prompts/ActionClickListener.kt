/*
 * Wraps a lambda as a View.OnClickListener and passes the clicked view to it.
 */
package app.ui.prompts

import android.view.View

class ActionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(view)
    }
}
