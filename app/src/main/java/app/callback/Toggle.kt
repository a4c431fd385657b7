/*
 * Declares something that can be set to checked or unchecked.
 */
package app.callback

interface Toggle {
    fun setChecked(isChecked: Boolean)
}
