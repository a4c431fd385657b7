/*
 * Declares a single yes-or-no check that callers can run when they need it.
 */
package app.callback

interface Condition {
    fun check() : Boolean
}
