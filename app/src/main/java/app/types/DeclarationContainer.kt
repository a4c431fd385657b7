package app.types

/**
 * A type that holds declarations; ClassContainer adds its Java class.
 */
public interface DeclarationContainer
