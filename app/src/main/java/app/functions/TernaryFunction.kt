/*
 * Three-argument function, called through apply rather than invoke syntax.
 */
package app.functions

import app.FunctionBase

public interface TernaryFunction<in P1, in P2, in P3, out R> : FunctionBase<R> {
    public fun apply(p1: P1, p2: P2, p3: P3): R
}
