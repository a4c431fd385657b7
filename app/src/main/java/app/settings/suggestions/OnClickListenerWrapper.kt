/*
 * Adapts a lambda to View.OnClickListener, passing each clicked view to it.
 */
package app.settings.suggestions

import android.view.View

class OnClickListenerWrapper(private val action: (View) -> Unit) : View.OnClickListener{
    override fun onClick(v: View) {
        action.invoke(v)
    }
}
