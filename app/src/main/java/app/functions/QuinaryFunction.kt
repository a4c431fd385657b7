/*
 * Five-argument function type that declares no call method of its own.
 */
package app.functions

import app.FunctionBase

public interface QuinaryFunction<in P1, in P2, in P3, in P4, in P5, out R> : FunctionBase<R>
