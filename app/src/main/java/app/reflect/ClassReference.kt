/*
 * Wraps a Java Class; equals and hashCode use only that class, and moduleName is not stored, so it
 * never affects comparison.
 */
package app.reflect

public class ClassReference(@JvmField public val jClass: Class<*>, moduleName: String) : ClassContainer {
    override val JClass: Class<*>
        get() = jClass

    override fun equals(other: Any?) = other is ClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
