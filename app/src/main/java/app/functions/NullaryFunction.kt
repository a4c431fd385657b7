/*
 * Function taking no arguments, callable as obj() through operator invoke.
 */
package app.functions

import app.FunctionBase

public interface NullaryFunction<out R> : FunctionBase<R> {
    public operator fun invoke(): R
}
