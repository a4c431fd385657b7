/*
 * Holds a single int constant, assigned in the static initializer.
 */
package app.ids;

public final class TypeIds {

public static final int types;

    static {
        types = 2130903040;
    }
}
