/*
 * A ClassBasedDeclarationContainer for use without full Kotlin reflection: jClass works, and
 * members always throws KotlinReflectionNotSupportedError.
 */
package d9

/**
 * Equality and hash use only jClass; moduleName is ignored.
 */
class PackageReference(@JvmField val jClass: Class<*>, @JvmField val moduleName: String) :
    ClassBasedDeclarationContainer {
    override fun jClass(): Class<*> = jClass
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is PackageReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    /**
     * For example, a class a.B prints as "class a.B (Kotlin reflection is not available)".
     */
    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
