package app.types

/**
 * Describes a type; JavaTypeHolder adds its java.lang.reflect.Type.
 */
public interface TypeDescriptor
