package app.reflect

import app.types.DeclarationContainer

/**
 * Adds the backing Java Class to a DeclarationContainer; implementers override JClass.
 */
public interface ClassContainer : DeclarationContainer {
    /**
     * Returns the Java [Class] corresponding to this Kotlin class.
     */
    public val JClass:Class<*>
}
