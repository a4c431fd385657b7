/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package app.ui.listeners

import android.view.View

class ViewClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.invoke(view)
  }
}
