/*
 * Function with two contravariant parameters and a covariant result, called through apply.
 */
package app.functions

import app.FunctionBase

public interface BinaryFunction<in P1, in P2, out R> : FunctionBase<R> {
    public fun apply(p1: P1, p2: P2): R
}
