package app

/**
 * Common supertype of the function interfaces; covariant in the result R.
 */
public interface FunctionBase<out R>
