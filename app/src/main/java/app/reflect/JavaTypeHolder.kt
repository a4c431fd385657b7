package app.reflect

import app.types.TypeDescriptor
import java.lang.reflect.Type

/**
 * Lets a TypeDescriptor be handed to Java reflection APIs.
 */
public interface JavaTypeHolder : TypeDescriptor {
    /**
     * Returns a [java.lang.reflect.Type] instance corresponding to this type.
     */
    public fun getJavaType(): Type
}
