package app.functions

import app.FunctionBase

/**
 * One-argument function, callable as obj(x) through operator invoke.
 */
public interface UnaryFunction<in P1, out R> : FunctionBase<R> {
    public operator fun invoke(p1: P1): R
}
