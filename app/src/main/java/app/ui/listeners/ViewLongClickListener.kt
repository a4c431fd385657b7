/*
 * Adapts a lambda to View.OnLongClickListener; its result says whether the event was consumed.
 */
package app.ui.listeners

import android.view.View

class ViewLongClickListener(private val listener: (View) -> Boolean) :
    View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    return listener.invoke(view)
  }

}
