/*
 * Function that reports how many arguments it takes through getArity.
 */
package app.reflect

import app.FunctionBase

public interface ArityFunction<out R> : FunctionBase<R> {
    public fun getArity(): Int
}
